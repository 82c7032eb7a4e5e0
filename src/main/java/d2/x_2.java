package d2;

/** Minified kotlinx-coroutines internal Symbol, a named marker value (R8 merged classes here; the int tells them apart). */
public final class x_2 {
    public final String symbol;

    public x_2(String symbol, int mergeTag) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
