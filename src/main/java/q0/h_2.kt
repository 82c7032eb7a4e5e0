package q0

/** A library type that only GatewayHelpers' unused abstract members name; nothing reads it, so it stays unidentified. */
typealias h_2 = Any
