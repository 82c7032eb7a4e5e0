package app.ui2;

import app.compose.LoweredComposableLambda;

/**
 * Content keys for list and action items, built once at class load; loading this class loads
 * SettingsButtonLambdas, SettingsComposable and ActionButtons.
 */
public abstract class ListKeys {
    public static final LoweredComposableLambda settingsRunContent;
    public static final LoweredComposableLambda freeNoticeContent;
    public static final LoweredComposableLambda freeVersionContent;
    public static final LoweredComposableLambda recommendContent;
    public static final LoweredComposableLambda saveContent;
    public static final LoweredComposableLambda stopContent;
    public static final LoweredComposableLambda exitContent;
    public static final LoweredComposableLambda clearContent;
    public static final LoweredComposableLambda openSiteContent;
    public static final LoweredComposableLambda checkUpdateContent;
    public static final LoweredComposableLambda userAgreementContent;
    public static final LoweredComposableLambda cancelTextConfirmContent;
    public static final LoweredComposableLambda knowContent;

    static {
        SettingsButtonLambdas settingsRuntimeHeader = SettingsButtonLambdas.settingsRuntimeHeader;
        settingsRunContent = new LoweredComposableLambda(false, -1892268606, settingsRuntimeHeader);
        SettingsComposable freeNoticeItem = SettingsComposable.freeNoticeItem;
        // freeNoticeItem has index 6, which falls to the default case and renders the free-use
        // notice.
        freeNoticeContent = new LoweredComposableLambda(false, 1151112993, freeNoticeItem);
        SettingsButtonLambdas freeFeatureItem = SettingsButtonLambdas.freeFeatureItem;
        freeVersionContent = new LoweredComposableLambda(false, 1070145145, freeFeatureItem);
        // ActionButtons constants are shared instances; each key wraps the one named beside it.
        ActionButtons recommend = ActionButtons.RECOMMEND;
        recommendContent = new LoweredComposableLambda(false, -1348456268, recommend);
        ActionButtons saveNetwork = ActionButtons.SAVE_NETWORK;
        saveContent = new LoweredComposableLambda(false, -1413037579, saveNetwork);
        ActionButtons stop = ActionButtons.STOP;
        stopContent = new LoweredComposableLambda(false, 420459479, stop);
        ActionButtons exit = ActionButtons.EXIT;
        exitContent = new LoweredComposableLambda(false, -1981009802, exit);
        ActionButtons clear = ActionButtons.CLEAR;
        clearContent = new LoweredComposableLambda(false, 1513106792, clear);
        ActionButtons openWebsite = ActionButtons.OPEN_WEBSITE;
        openSiteContent = new LoweredComposableLambda(false, -232275735, openWebsite);
        SettingsButtonLambdas checkUpdateButton = SettingsButtonLambdas.checkUpdateButton;
        checkUpdateContent = new LoweredComposableLambda(false, -593984921, checkUpdateButton);
        SettingsButtonLambdas termsButton = SettingsButtonLambdas.termsButton;
        userAgreementContent = new LoweredComposableLambda(false, 439435654, termsButton);
        SettingsButtonLambdas noticeCancelButton = SettingsButtonLambdas.noticeCancelButton;
        cancelTextConfirmContent = new LoweredComposableLambda(false, -1660836795, noticeCancelButton);
        SettingsButtonLambdas noticeConfirmButton = SettingsButtonLambdas.noticeConfirmButton;
        knowContent = new LoweredComposableLambda(false, 1149806485, noticeConfirmButton);
    }
}
