package O2

/** A library type that only GatewayHelpers' unused abstract members and static slot name; nothing reads it, so it stays unidentified. */
typealias t_2 = Any
