package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.gateway.GatewayConfig;
import gateway.ui.GatewayHelpers;

import java.util.ArrayList;

/**
 * Moves the item at index one slot. Direction 0 targets index - 1 and any other value targets index +
 * 1. This class does no bounds check, so index 0 with direction 0 asks for -1.
 * The items are the models of the order list.
 */
public final class MoveModelAction implements Function0 {
    public final int direction;
    public final int index;
    public final ArrayList items;
    public final Function1 onChange;
    public final GatewayConfig config;

    public MoveModelAction(int index, int direction, Function1 onChange, ArrayList items, GatewayConfig config) {
        this.direction = direction;
        this.index = index;
        this.items = items;
        this.onChange = onChange;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (this.direction) {
            case 0:
                int upFrom = this.index;
                GatewayHelpers.moveItem(upFrom, upFrom - 1, this.onChange, this.items, this.config);
                return Unit.INSTANCE;
            default:
                int downFrom = this.index;
                GatewayHelpers.moveItem(downFrom, downFrom + 1, this.onChange, this.items, this.config);
                return Unit.INSTANCE;
        }
    }
}
