/*
 * Builds thirteen LoweredComposableLambda constants once, when the class is initialized, each
 * pairing false and a fixed integer key with one content lambda. The lambdas come from three
 * holders: SettingsButtonLambdas for the headers, notice and settings buttons, SettingsComposable
 * for the free notice item, and ActionButtons for six action entries. The fields are final and set
 * only in the static block, so every reader shares the same wrapper objects.
 */
package app.ui2;

import app.compose.LoweredComposableLambda;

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
        settingsRunContent = new LoweredComposableLambda(false, -1892268606, SettingsButtonLambdas.settingsRuntimeHeader);
        // Reading this field makes SettingsComposable initialize first; its index 6 instance
        // renders through that class's default branch, the notice paragraph drawn at size 12 with
        // line height 19.
        SettingsComposable freeNoticeItem = SettingsComposable.freeNoticeItem;
        freeNoticeContent = new LoweredComposableLambda(false, 1151112993, freeNoticeItem);
        freeVersionContent = new LoweredComposableLambda(false, 1070145145, SettingsButtonLambdas.freeFeatureItem);
        // The six consecutive entries from here wrap ActionButtons constants; their integer keys
        // differ from one another and from every other key in this class.
        recommendContent = new LoweredComposableLambda(false, -1348456268, ActionButtons.RECOMMEND);
        saveContent = new LoweredComposableLambda(false, -1413037579, ActionButtons.SAVE_NETWORK);
        stopContent = new LoweredComposableLambda(false, 420459479, ActionButtons.STOP);
        exitContent = new LoweredComposableLambda(false, -1981009802, ActionButtons.EXIT);
        clearContent = new LoweredComposableLambda(false, 1513106792, ActionButtons.CLEAR);
        openSiteContent = new LoweredComposableLambda(false, -232275735, ActionButtons.OPEN_WEBSITE);
        checkUpdateContent = new LoweredComposableLambda(false, -593984921, SettingsButtonLambdas.checkUpdateButton);
        userAgreementContent = new LoweredComposableLambda(false, 439435654, SettingsButtonLambdas.termsButton);
        cancelTextConfirmContent = new LoweredComposableLambda(false, -1660836795, SettingsButtonLambdas.noticeCancelButton);
        knowContent = new LoweredComposableLambda(false, 1149806485, SettingsButtonLambdas.noticeConfirmButton);
    }
}
