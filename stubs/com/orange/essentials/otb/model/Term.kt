// Stand-in for the trust badge library: a term shown under the elements.
package com.orange.essentials.otb.model

import android.support.annotation.StringRes
import com.orange.essentials.otb.model.type.TermType

class Term(termType: TermType, @StringRes val title: Int, @StringRes val content: Int)
