/*
 * Builds an About screen that hosts a child container fragment and a trust badge listing
 * permission and app-data elements. onViewCreated finds and configures the container and registers
 * this fragment as its listener. onActivityCreated, which runs after it, builds the badge elements
 * and terms, makes this fragment the manager's badge listener, initializes the manager, and
 * restores stored toggle states. Container page changes update the toolbar and log analytics, and
 * back presses go to the container. Badge toggles are saved to default shared preferences, except
 * the improvement program, which drives analyticsTools and asks for confirmation before turning
 * off.
 */
package com.orange.tvkey.ui.about

import android.os.Bundle
import android.preference.PreferenceManager
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.afollestad.materialdialogs.MaterialDialog
import com.orange.blanko.extension.isFragmentAlive
import com.orange.d4m.edo.about.ESSAboutContainerFragment
import com.orange.essentials.otb.OtbActivity
import com.orange.essentials.otb.manager.BadgeListener
import com.orange.essentials.otb.manager.TrustBadgeElementFactory
import com.orange.essentials.otb.manager.TrustBadgeManager
import com.orange.essentials.otb.model.Term
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.AppUsesPermission
import com.orange.essentials.otb.model.type.ElementType
import com.orange.essentials.otb.model.type.GroupType
import com.orange.essentials.otb.model.type.TermType
import com.orange.essentials.otb.model.type.UserPermissionStatus
import com.orange.tvkey.R
import com.orange.tvkey.extension.showHomeAsUpIndicator
import com.orange.tvkey.ui.common.Backable
import com.orange.tvkey.ui.common.GenericFragment

class AboutFragment : GenericFragment(), BadgeListener, Backable, ESSAboutContainerFragment.ContainerFragmentListener
{
  // Assigned in onViewCreated, so onBackPressed must not run before the view exists or this throws
  // UninitializedPropertyAccessException.
  private lateinit var essAboutFragment: ESSAboutContainerFragment

  override fun onActivityCreated(savedInstanceState: Bundle?)
  {
    super.onActivityCreated(savedInstanceState)
    // Runs after onViewCreated. initTrustBadge does nothing when context is null.
    initTrustBadge()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
  {
    return inflater.inflate(R.layout.fragment_about, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    // Requires the fragment_about layout to hold a child fragment with this id of type
    // ESSAboutContainerFragment, otherwise the cast throws.
    essAboutFragment = childFragmentManager.findFragmentById(R.id.fragment_ess_about) as ESSAboutContainerFragment
    essAboutFragment.setItemsList(R.xml.about_items_list)

    essAboutFragment.setAppName(essAboutFragment.getString(R.string.app_name))
    essAboutFragment.setAppVersion("3.0.3")
    // Makes this fragment receive the container's onPageChange, onSwitchButtonClicked and
    // linkClicked callbacks.
    essAboutFragment.setListener(essAboutFragment.context, this)
  }

  override fun setUpViewModel()
  {
    // Nothing special here
  }

  override fun onStart()
  {
    super.onStart()
    // Set in onStart and cleared in onStop, so toolbar navigation clicks reach the activity's back
    // handling only while started. view!! holds because onStart follows onViewCreated.
    view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }
  }

  override fun onStop()
  {
    super.onStop()
    view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(null)
  }

  private fun initTrustBadge()
  {
    context?.let { context ->
      val elements = mutableListOf<TrustBadgeElement>()
      elements.addAll(TrustBadgeElementFactory.getDefaultPermissionElements(context))

      // Add additional elements if needed
      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.ACCOUNT_CREDENTIALS,
          ElementType.APP_DATA,
          AppUsesPermission.FALSE,
          false
        )
      )
      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.ACCOUNT_INFO,
          ElementType.APP_DATA,
          AppUsesPermission.FALSE,
          false
        )
      )
      // Location is the only element marked shouldBeAutoConfigured. All others keep the factory's
      // default.
      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.LOCATION,
          ElementType.APP_DATA,
          AppUsesPermission.TRUE,
          false
        ).apply { shouldBeAutoConfigured = true }
      )
      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.STORAGE,
          ElementType.APP_DATA,
          AppUsesPermission.TRUE,
          false
        )
      )
      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.NOTIFICATIONS,
          ElementType.APP_DATA,
          AppUsesPermission.FALSE,
          false
        )
      )
      // The only element built with a final argument of true. Its status comes from analyticsTools
      // rather than from shared preferences.
      val improvementProgramElement = TrustBadgeElementFactory.build(
        context,
        GroupType.IMPROVEMENT_PROGRAM,
        ElementType.APP_DATA,
        AppUsesPermission.TRUE,
        true
      )
      // Reflect the current state of the analytics tool
      improvementProgramElement.userPermissionStatus = if (analyticsTools.improvementIsActive()) UserPermissionStatus.GRANTED else UserPermissionStatus.NOT_GRANTED
      elements.add(improvementProgramElement)

      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.CONTACTS,
          ElementType.APP_DATA,
          AppUsesPermission.FALSE,
          false
        )
      )
      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.ADVERTISE,
          ElementType.APP_DATA,
          AppUsesPermission.FALSE,
          false
        )
      )
      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.CAMERA,
          ElementType.APP_DATA,
          AppUsesPermission.FALSE,
          false
        )
      )
      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.CALENDAR,
          ElementType.APP_DATA,
          AppUsesPermission.FALSE,
          false
        )
      )
      elements.add(
        TrustBadgeElementFactory.build(context, GroupType.SMS, ElementType.APP_DATA, AppUsesPermission.FALSE, false)
      )
      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.MICROPHONE,
          ElementType.APP_DATA,
          AppUsesPermission.FALSE,
          false
        )
      )
      elements.add(
        TrustBadgeElementFactory.build(context, GroupType.PHONE, ElementType.APP_DATA, AppUsesPermission.FALSE, false)
      )
      elements.add(
        TrustBadgeElementFactory.build(
          context,
          GroupType.SENSORS,
          ElementType.APP_DATA,
          AppUsesPermission.FALSE,
          false
        )
      )

      // Each term pairs a title string resource with a content string resource.
      val otbTerms = listOf(
        Term(TermType.TEXT, R.string.otb_tvkey_terms_video_title, R.string.otb_tvkey_terms_video_content),
        Term(TermType.TEXT, R.string.otb_tvkey_terms_usage_title, R.string.otb_tvkey_terms_usage_content),
        Term(TermType.TEXT, R.string.otb_tvkey_terms_more_info_title, R.string.otb_tvkey_terms_more_info_content)
      )

      TrustBadgeManager.apply {
        // Clearing first leaves this fragment as the only listener, so a recreated fragment does
        // not leave an older instance also receiving onBadgeChange.
        clearBadgeListeners()
        addBadgeListener(this@AboutFragment)
        // Statuses are set after initialize, on the same element objects passed to it.
        initialize(context, elements, otbTerms)
        // Restore the stored permission status of toggable elements, except the improvement program
        elements.filter {
          // The improvement program is excluded because its status was already set from
          // analyticsTools above.
          it.isToggable &&
            it.getGroupType() != GroupType.IMPROVEMENT_PROGRAM
        }.let { elements ->
          elements.forEach() {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            // A key never written reads as true, so an untouched toggle starts GRANTED. A key
            // saved as false by onBadgeChange reads as NOT_GRANTED.
            it.userPermissionStatus = if (prefs.getBoolean(it.getNameKey(), true)) UserPermissionStatus.GRANTED else UserPermissionStatus.NOT_GRANTED
          }
        }
      }
    }
  }

  override fun onPageChange(pageTitle: String?)
  {
    // getString and view!! below need an attached fragment with a view, so detached calls stop
    // here.
    if (!isFragmentAlive()) {
      return
    }

    var displayUpNavigation = false
    var displayTitleInToolbar = true
    // Matches against localized titles. For legal notice, the title is logged, the up arrow is
    // shown, and the title is set. For the trust badge, the view is logged, the title is left
    // unchanged, and the arrow is hidden. Null or unmatched titles log nothing, hide the arrow and
    // set the title.
    when (pageTitle) {
      getString(R.string.menu_label_legal_notice) -> {
        analyticsTools.logViewItem("apropos_info_legales")
        displayUpNavigation = true
      }
      getString(R.string.menu_label_term_of_use) -> {
        analyticsTools.logViewItem("apropos_info_cgu")
        displayUpNavigation = true
      }
      getString(R.string.menu_label_privacy_policy) -> {
        analyticsTools.logViewItem("apropos_info_confidentialité")
        displayUpNavigation = true
      }
      getString(R.string.menu_trust_badge) -> {
        analyticsTools.logViewItem("apropos_badge_confiance")
        displayTitleInToolbar = false
      }
    }

    if (displayTitleInToolbar) {
      val toolbar: Toolbar = view!!.findViewById(R.id.toolbar)
      toolbar.title = pageTitle
    }

    // Runs for every page, so going back to an unmatched page hides the arrow again.
    val toolbar: Toolbar = view!!.findViewById(R.id.toolbar)
    toolbar.showHomeAsUpIndicator(displayUpNavigation)
  }

  override fun onSwitchButtonClicked(activate: Boolean)
  {
    // Nothing special to do here
  }

  override fun linkClicked(url: String?)
  {
    // Nothing special to do here
  }

  override fun onBackPressed(): Boolean
  {
    // Returns whatever the container reports, so back handling depends on the container's own page
    // state.
    return essAboutFragment.onBackPressed()
  }

  // Called by TrustBadgeManager because of the registration in initTrustBadge. Nothing happens
  // when context is null.
  override fun onBadgeChange(trustBadgeElement: TrustBadgeElement, newPermissionStatus: Boolean, callingActivity: AppCompatActivity)
  {
    context?.let { context ->
      when (trustBadgeElement.getGroupType()) {
        GroupType.IMPROVEMENT_PROGRAM -> {
          // A custom dialog is used to ask the user to confirm the desactivation of the improvement program
          if (newPermissionStatus == false) {
            // The element keeps its status until a button is pressed. cancelable(false) means only
            // the two buttons close the dialog, and autoDismiss closes it after either one.
            MaterialDialog.Builder(callingActivity)
              .title(R.string.otb_tvkey_desactivation_dialog_title_warning)
              .content(R.string.otb_tvkey_desactivation_dialog_message_warning)
              .cancelable(false)
              .autoDismiss(true)
              .positiveText(R.string.otb_tvkey_desactivation_dialog_button_deactivate)
              .negativeText(R.string.otb_tvkey_desactivation_dialog_button_cancel)
              .positiveColor(ContextCompat.getColor(context, R.color.colorAccent))
              .negativeColor(ContextCompat.getColor(context, R.color.black))
              .onPositive { dialog, which ->
                // Turn off analytics, and set ui to turned off
                analyticsTools.setImprovementActive(false)
                // The final state is passed to the calling activity only when it is an
                // OtbActivity. Otherwise only the element is updated.
                trustBadgeElement.userPermissionStatus = UserPermissionStatus.NOT_GRANTED
                (callingActivity as? OtbActivity)?.onBadgeChange(trustBadgeElement, false, callingActivity)
              }
              .onNegative { dialog, which ->
                // Keep analytics activated, and set ui to turned on
                trustBadgeElement.userPermissionStatus = UserPermissionStatus.GRANTED
                (callingActivity as? OtbActivity)?.onBadgeChange(trustBadgeElement, true, callingActivity)
              }
              .build()
              .show()
          } else {
            // Turn analytcs ON silently
            analyticsTools.setImprovementActive(true)
            // Turning on needs no confirmation and writes no preference, because analyticsTools
            // holds this state.
            trustBadgeElement.userPermissionStatus = UserPermissionStatus.GRANTED
          }
        }
        else -> {
          // store settings for toggle
          val prefs = PreferenceManager.getDefaultSharedPreferences(context)
          // Uses the same name key that initTrustBadge reads, so the choice is restored the next
          // time the badge is built. apply() writes asynchronously.
          prefs.edit().putBoolean(trustBadgeElement.getNameKey(), newPermissionStatus).apply()
          trustBadgeElement.userPermissionStatus =
            if(newPermissionStatus)
              UserPermissionStatus.GRANTED
            else UserPermissionStatus.NOT_GRANTED
        }
      }
    }
  }
}
