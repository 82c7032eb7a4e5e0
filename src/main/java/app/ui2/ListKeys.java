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
        SettingsButtonLambdas settingsRuntimeHeader = SettingsButtonLambdas.settingsRuntimeHeader;
        settingsRunContent = new P.b_2(false, -1892268606, settingsRuntimeHeader);
        SettingsComposable freeNoticeItem = SettingsComposable.freeNoticeItem;
        // freeNoticeItem has index 6, which falls to the default case and renders the free-use
        // notice.
        freeNoticeContent = new P.b_2(false, 1151112993, freeNoticeItem);
        SettingsButtonLambdas freeFeatureItem = SettingsButtonLambdas.freeFeatureItem;
        freeVersionContent = new P.b_2(false, 1070145145, freeFeatureItem);
        // ActionButtons constants are shared instances; each key wraps the one named beside it.
        ActionButtons recommend = ActionButtons.RECOMMEND;
        recommendContent = new P.b_2(false, -1348456268, recommend);
        ActionButtons saveNetwork = ActionButtons.SAVE_NETWORK;
        saveContent = new P.b_2(false, -1413037579, saveNetwork);
        ActionButtons stop = ActionButtons.STOP;
        stopContent = new P.b_2(false, 420459479, stop);
        ActionButtons exit = ActionButtons.EXIT;
        exitContent = new P.b_2(false, -1981009802, exit);
        ActionButtons clear = ActionButtons.CLEAR;
        clearContent = new P.b_2(false, 1513106792, clear);
        ActionButtons openWebsite = ActionButtons.OPEN_WEBSITE;
        openSiteContent = new P.b_2(false, -232275735, openWebsite);
        SettingsButtonLambdas checkUpdateButton = SettingsButtonLambdas.checkUpdateButton;
        checkUpdateContent = new P.b_2(false, -593984921, checkUpdateButton);
        SettingsButtonLambdas termsButton = SettingsButtonLambdas.termsButton;
        userAgreementContent = new P.b_2(false, 439435654, termsButton);
        SettingsButtonLambdas noticeCancelButton = SettingsButtonLambdas.noticeCancelButton;
        cancelTextConfirmContent = new P.b_2(false, -1660836795, noticeCancelButton);
        SettingsButtonLambdas noticeConfirmButton = SettingsButtonLambdas.noticeConfirmButton;
        knowContent = new P.b_2(false, 1149806485, noticeConfirmButton);
    }
}
