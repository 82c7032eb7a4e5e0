package app.ui2;

/**
 * Content keys for list and action items, built once at class load; loading this class loads
 * SettingsButtonLambdas, SettingsComposable and ActionButtons.
 */
public abstract class ListKeys {
    public static final P.b_2 settingsRunContent;
    public static final P.b_2 freeNoticeContent;
    public static final P.b_2 freeVersionContent;
    public static final P.b_2 recommendContent;
    public static final P.b_2 saveContent;
    public static final P.b_2 stopContent;
    public static final P.b_2 exitContent;
    public static final P.b_2 clearContent;
    public static final P.b_2 openSiteContent;
    public static final P.b_2 checkUpdateContent;
    public static final P.b_2 userAgreementContent;
    public static final P.b_2 cancelTextConfirmContent;
    public static final P.b_2 knowContent;

    static {
        SettingsButtonLambdas settingsRunItem = SettingsButtonLambdas.settingsRunItem;
        settingsRunContent = new P.b_2(false, -1892268606, settingsRunItem);
        SettingsComposable freeNoticeItem = SettingsComposable.freeNoticeItem;
        // freeNoticeItem has index 6, which falls to the default case and renders the free-use
        // notice.
        freeNoticeContent = new P.b_2(false, 1151112993, freeNoticeItem);
        SettingsButtonLambdas freeVersionItem = SettingsButtonLambdas.freeVersionItem;
        freeVersionContent = new P.b_2(false, 1070145145, freeVersionItem);
        // ActionButtons constants are shared instances; each key wraps the one named beside it.
        ActionButtons recommend = ActionButtons.recommend;
        recommendContent = new P.b_2(false, -1348456268, recommend);
        ActionButtons save = ActionButtons.save;
        saveContent = new P.b_2(false, -1413037579, save);
        ActionButtons stop = ActionButtons.stop;
        stopContent = new P.b_2(false, 420459479, stop);
        ActionButtons exit = ActionButtons.exit;
        exitContent = new P.b_2(false, -1981009802, exit);
        ActionButtons clear = ActionButtons.clear;
        clearContent = new P.b_2(false, 1513106792, clear);
        ActionButtons openSite = ActionButtons.openSite;
        openSiteContent = new P.b_2(false, -232275735, openSite);
        SettingsButtonLambdas checkUpdateButton = SettingsButtonLambdas.checkUpdateButton;
        checkUpdateContent = new P.b_2(false, -593984921, checkUpdateButton);
        SettingsButtonLambdas userAgreementOutlinedButton = SettingsButtonLambdas.userAgreementOutlinedButton;
        userAgreementContent = new P.b_2(false, 439435654, userAgreementOutlinedButton);
        SettingsButtonLambdas cancelTextConfirmButton = SettingsButtonLambdas.cancelTextConfirmButton;
        cancelTextConfirmContent = new P.b_2(false, -1660836795, cancelTextConfirmButton);
        SettingsButtonLambdas knowButton = SettingsButtonLambdas.knowButton;
        knowContent = new P.b_2(false, 1149806485, knowButton);
    }
}
