package app.ui2;

/**
 * Content keys for the settings screen; each wraps one shared lambda with a fixed int, and all are
 * built once at class load.
 */
public abstract class SettingsKeys {
    public static final P.b_2 modelDegradationContent;
    public static final P.b_2 thinkingPromptContent;
    public static final P.b_2 editPersonaContent;
    public static final P.b_2 pullModelContent;
    public static final P.b_2 moveUpContent;
    public static final P.b_2 moveDownContent;
    public static final P.b_2 unexposedContent;
    public static final P.b_2 freezeOrderContent;
    public static final P.b_2 sortByPriorityContent;
    public static final P.b_2 nameLabelContent;
    public static final P.b_2 ageLabelContent;
    public static final P.b_2 personalityHintContent;
    public static final P.b_2 customToneHintContent;
    public static final P.b_2 backgroundContent;
    public static final P.b_2 cancelTextDialogContent;
    public static final P.b_2 saveDialogContent;

    static {
        // Mixes SettingsButtonLambdas, SettingsComposable and FormHintComposable, so loading this
        // class loads all three first.
        SettingsButtonLambdas modelFallbackHeader = SettingsButtonLambdas.modelFallbackHeader;
        modelDegradationContent = new P.b_2(false, -726139990, modelFallbackHeader);
        // SettingsComposable items are singletons, so these keys share their instance with every
        // other holder; the index inside selects what renders.
        SettingsComposable thinkingPromptItem = SettingsComposable.thinkingPromptItem;
        thinkingPromptContent = new P.b_2(false, -656814085, thinkingPromptItem);
        SettingsButtonLambdas editPersonaButton = SettingsButtonLambdas.editPersonaButton;
        editPersonaContent = new P.b_2(false, -662742212, editPersonaButton);
        SettingsComposable pullModelItem = SettingsComposable.pullModelItem;
        pullModelContent = new P.b_2(false, 1174918601, pullModelItem);
        // moveUp and moveDown wrap indexes 3 and 4, which build and cache their arrow icons on
        // first render.
        SettingsComposable moveUpItem = SettingsComposable.moveUpItem;
        moveUpContent = new P.b_2(false, -406588251, moveUpItem);
        SettingsComposable moveDownItem = SettingsComposable.moveDownItem;
        moveDownContent = new P.b_2(false, 2057834396, moveDownItem);
        SettingsComposable unexposedItem = SettingsComposable.unexposedItem;
        unexposedContent = new P.b_2(false, -1916152099, unexposedItem);
        SettingsButtonLambdas freezeOrderButton = SettingsButtonLambdas.freezeOrderButton;
        freezeOrderContent = new P.b_2(false, -1381296674, freezeOrderButton);
        SettingsButtonLambdas sortByPriorityButton = SettingsButtonLambdas.sortByPriorityButton;
        sortByPriorityContent = new P.b_2(false, 1755432412, sortByPriorityButton);
        FormHintComposable nameLabel = FormHintComposable.NameLabel;
        nameLabelContent = new P.b_2(false, 1292010049, nameLabel);
        FormHintComposable ageLabel = FormHintComposable.AgeLabel;
        ageLabelContent = new P.b_2(false, -818602966, ageLabel);
        FormHintComposable personalityHint = FormHintComposable.PersonalityHint;
        personalityHintContent = new P.b_2(false, 1634428069, personalityHint);
        FormHintComposable customToneHint = FormHintComposable.CustomToneHint;
        customToneHintContent = new P.b_2(false, -1853981106, customToneHint);
        // backgroundItem is index 0, which renders the background settings label.
        SettingsComposable backgroundItem = SettingsComposable.backgroundItem;
        backgroundContent = new P.b_2(false, -2024820563, backgroundItem);
        SettingsButtonLambdas dialogCancelButton = SettingsButtonLambdas.dialogCancelButton;
        cancelTextDialogContent = new P.b_2(false, -1496627289, dialogCancelButton);
        SettingsButtonLambdas dialogSaveButton = SettingsButtonLambdas.dialogSaveButton;
        saveDialogContent = new P.b_2(false, 1254791124, dialogSaveButton);
    }
}
