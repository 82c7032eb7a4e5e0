package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.gateway.GatewayConfig;
import gateway.ui.GatewayHelpers;

import java.util.ArrayList;

/**
 * Moves the item at page one slot. Direction 0 targets page - 1 and any other value targets page +
 * 1. This class does no bounds check, so page 0 with direction 0 asks for -1.
 */
public final class PageStepAction implements Function0 {
    public final int direction;
    public final int page;
    public final ArrayList items;
    public final Function1 onChange;
    public final GatewayConfig settings;

    public PageStepAction(int i, int i2, Function1 valueCallback, ArrayList arrayList, GatewayConfig gatewayConfig) {
        this.direction = i2;
        this.page = i;
        this.items = arrayList;
        this.onChange = valueCallback;
        this.settings = gatewayConfig;
    }

    @Override
    public final Object invoke() {
        switch (this.direction) {
            case 0:
                int i = this.page;
                GatewayHelpers.moveItem(i, i - 1, this.onChange, this.items, this.settings);
                return Unit.INSTANCE;
            default:
                int i2 = this.page;
                GatewayHelpers.moveItem(i2, i2 + 1, this.onChange, this.items, this.settings);
                return Unit.INSTANCE;
        }
    }
}
