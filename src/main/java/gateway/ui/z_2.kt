package gateway.ui

/** GatewayHelpers imports the kotlin.text functions d3.z_2 under this package. */
typealias z_2 = d3.z_2
