package com.didi.sdk.business.core.msg.api.card

import android.view.View

/**
 * A message card's view, as the card factory made it.
 */
abstract class Holder(val itemView: View)
