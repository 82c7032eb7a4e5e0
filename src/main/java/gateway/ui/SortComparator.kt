package gateway.ui

import app.gateway.GatewayConfig

/** Orders models by their priority across the config's profiles, highest first (kind 5). */
class SortComparator(private val kind: Int, config: GatewayConfig) : Comparator<String> {
    private val priorities = config.collectMaxQuotaByModel()

    override fun compare(a: String, b: String) = (priorities[b] ?: 0).compareTo(priorities[a] ?: 0)
}
