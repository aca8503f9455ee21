/*
 * Describes each setup wizard screen as an enum constant that bundles its title, its primary and
 * optional secondary text resources, one image per key version and a footer that configures the
 * buttons below it. The nested Footer enum holds a primary button title plus an optional secondary
 * button title and text, where null means the element is absent. getImage resolves the drawable
 * for a given key type. getImageConstraintMaxHeight builds on it to compute the image height that
 * keeps the aspect ratio when the image is scaled to the full screen width.
 */
package com.orange.tvkey.ui.setup.wizard

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import com.orange.blanko.extension.getScreenWidthInPx
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum

/**
 * Possible steps of the setup wizard
 */
enum class SetupWizardStep(
        @StringRes val titleResource: Int,
        @DrawableRes private val imageResourceV1: Int,
        @DrawableRes private val imageResourceV2: Int,
        @StringRes val primaryTextResource: Int,
        @StringRes val secondaryTextResource: Int?,
        val footer: SetupWizardStep.Footer
) {
    /**
     * Among the steps, only CONNECT_HDMI_TO_KEY has a secondary text; the others pass null.
     */
    CONNECT_USB_TO_KEY(
            R.string.setup_wizard_step_connect_usb_to_key_title,
            R.drawable.setupwizardstep_connectusbtokeyv1,
            R.drawable.setupwizardstep_connectusbtokeyv2,
            R.string.setup_wizard_step_connect_usb_to_key_primary_text,
            null,
            SetupWizardStep.Footer.SKIP_CONNECTION
    ),
    CONNECT_HDMI_TO_KEY(
            R.string.setup_wizard_step_connect_hdmi_to_key_title,
            R.drawable.setupwizardstep_connecthdmitokeyv1,
            R.drawable.setupwizardstep_connecthdmitokeyv2,
            R.string.setup_wizard_step_connect_hdmi_to_key_primary_text,
            R.string.setup_wizard_step_connect_hdmi_to_key_secondary_text,
            SetupWizardStep.Footer.SKIP_CONNECTION
    ),
    CONNECT_HDMI_TO_TV(
            R.string.setup_wizard_step_connect_hdmi_to_tv_title,
            R.drawable.setupwizardstep_connecthdmitotvv1,
            R.drawable.setupwizardstep_connecthdmitotvv2,
            R.string.setup_wizard_step_connect_hdmi_to_tv_primary_text,
            null,
            SetupWizardStep.Footer.SKIP_CONNECTION
    ),
    CONNECT_USB_TO_WALL(
            R.string.setup_wizard_step_connect_usb_to_wall_title,
            R.drawable.setupwizardstep_connectusbtowallv1,
            R.drawable.setupwizardstep_connectusbtowallv2,
            R.string.setup_wizard_step_connect_usb_to_wall_primary_text,
            null,
            SetupWizardStep.Footer.SKIP_CONNECTION
    ),
    SELECT_HDMI_SOURCE(
            R.string.setup_wizard_step_select_hdmi_source_title,
            R.drawable.setupwizardstep_selecthdmisourcev1,
            R.drawable.setupwizardstep_selecthdmisourcev2,
            R.string.setup_wizard_step_select_hdmi_source_primary_text,
            null,
            SetupWizardStep.Footer.SKIP_CONNECTION
    ),
    /**
     * VERIFY is the only step whose footer has a secondary button.
     */
    VERIFY(
            R.string.setup_wizard_step_verify_title,
            R.drawable.setupwizardstep_verifyv1,
            R.drawable.setupwizardstep_verifyv2,
            R.string.setup_wizard_step_verify_primary_text,
            null,
            SetupWizardStep.Footer.VERIFY
    ),
    /**
     * Its footer has a primary button and a text but no secondary button.
     */
    WPS_PAIRING(
            R.string.setup_wizard_step_wps_pairing_title,
            R.drawable.setupwizardstep_wpspairingv1,
            R.drawable.setupwizardstep_wpspairingv2,
            R.string.setup_wizard_step_wps_pairing_primary_text,
            null,
            SetupWizardStep.Footer.SKIP_WPS
    );

    /**
     * Buttons of the footer
     */
    enum class Footer(
            @StringRes val primaryButtonTitle: Int,
            @StringRes val secondaryButtonTitle: Int?,
            @StringRes val textResource: Int?
    ) {
        /**
         * Sets only a primary button, so both optional fields are null.
         */
        SKIP_CONNECTION(
                R.string.setup_wizard_footer_skip_connection_primary_button_title,
                null,
                null
        ),
        VERIFY(
                R.string.setup_wizard_footer_verify_primary_button_title,
                R.string.setup_wizard_footer_verify_secondary_button_title,
                R.string.setup_wizard_footer_verify_text
        ),
        SKIP_WPS(
                R.string.setup_wizard_footer_skip_wps_primary_button_title,
                null,
                R.string.setup_wizard_footer_skip_wps_text
        )
        ;
    }

    /**
     * Returns the appropriate image, or null if the key type is UNKNOWN or null
     */
    fun getImage(context: Context, keyType: KeyTypeEnum?): Drawable? =
            when (keyType) {
                // Only V1 and V2 map to an image, and ContextCompat turns the resource id into a
                // drawable only when the id is non-null.
                KeyTypeEnum.V1 -> imageResourceV1
                KeyTypeEnum.V2 -> imageResourceV2
                // Because every value including null is listed, the when needs no else, so a new
                // KeyTypeEnum constant will not compile here until it is handled.
                KeyTypeEnum.UNKNOWN, null -> null
            }?.let { ContextCompat.getDrawable(context, it) }

    fun getImageConstraintMaxHeight(context: Context, keyType: KeyTypeEnum?): Int {
        // Returns 0 when there is no image or its minimum width is 0, and this also avoids
        // dividing by zero.
        return getImage(context, keyType)?.let {
            it.takeIf { it.minimumWidth != 0 }?.let {
                // Scales the drawable's minimum height by the screen width over its minimum width
                // and rounds up; for example, screen 1000 px with a 300x200 image gives
                // 1000/300*200 = 666.67, which becomes 667.
                Math.ceil((context.getScreenWidthInPx().toFloat() / it.minimumWidth * it.minimumHeight).toDouble()).toFloat().toInt()
            }
        } ?: 0
    }
}
