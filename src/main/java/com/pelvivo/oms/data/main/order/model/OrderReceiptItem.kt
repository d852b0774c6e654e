/*
 * Pairs one receipt field label with its value; both are nullable.
 */
package com.pelvivo.oms.data.main.order.model

data class OrderReceiptItem(val filedName:String?,val fieldValue:String?)
