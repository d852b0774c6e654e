/*
 * A ViewModel with no members of its own.
 */
package com.pelvivo.oms.ui.main.order.add

import androidx.lifecycle.ViewModel

class AddOrderViewModel: ViewModel(){
}
