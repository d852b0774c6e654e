/*
 * Two states telling whether the network is on or off.
 */
package com.pelvivo.oms.common.enums

enum class NetworkStatus {
    NETWORK_ON,
    NETWORK_OFF

}
