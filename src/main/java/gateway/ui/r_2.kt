package gateway.ui

/** GatewayHelpers imports the kotlin.text functions d3.r_2 under this package. */
typealias r_2 = d3.r_2
