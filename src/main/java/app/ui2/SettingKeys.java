/*
 * Declares a fixed table of 33 SettingDef constants. Each is built from a false flag, an integer
 * literal, and a member of either SettingGroup or SettingType whose name carries the same
 * two-digit number. All are created in source order when the class is first initialized, and the
 * first reference to SettingGroup or SettingType initializes that class in turn. No code here
 * reads or changes them afterwards; other code reaches each definition only through its static
 * field.
 */
package app.ui2;

import app.settings.SettingDef;

/**
 * Abstract and without methods, it only groups the constants. The two-digit number in a field name
 * is the only visible link between that field and the partner member it passes in.
 */
public abstract class SettingKeys {

    /**
     * The third argument comes from SettingGroup for eleven fields (01, 03, 04, 06, 24 to 27, 31
     * to 33) and from SettingType for the other twenty-two. Moving a setting between those sources
     * means changing the class named here, not just the member.
     */
    public static final SettingDef setting01 = new SettingDef(false, -1121070526, SettingGroup.forSetting01);

    /**
     * The first argument is false in every definition in this class, so nothing here sets settings
     * apart by that flag.
     */
    public static final SettingDef setting02 = new SettingDef(false, 1990410555, SettingType.forSetting02);

    /**
     * The integer literals are not computed anywhere in this class, and no two fields share one.
     */
    public static final SettingDef setting03 = new SettingDef(false, -1258428517, SettingGroup.forSetting03);

    public static final SettingDef setting04 = new SettingDef(false, 309082544, SettingGroup.forSetting04);

    public static final SettingDef setting05 = new SettingDef(false, -2028433115, SettingType.forSetting05);

    public static final SettingDef setting06 = new SettingDef(false, -2091143711, SettingGroup.forSetting06);

    public static final SettingDef setting07 = new SettingDef(false, -1761016317, SettingType.forSetting07);

    public static final SettingDef setting08 = new SettingDef(false, -2137733446, SettingType.forSetting08);

    public static final SettingDef setting09 = new SettingDef(false, -258206823, SettingType.forSetting09);

    public static final SettingDef setting10 = new SettingDef(false, -1961405189, SettingType.forSetting10);

    public static final SettingDef setting11 = new SettingDef(false, -2095093538, SettingType.forSetting11);

    public static final SettingDef setting12 = new SettingDef(false, 1958176445, SettingType.forSetting12);

    public static final SettingDef setting13 = new SettingDef(false, -1785076932, SettingType.forSetting13);

    public static final SettingDef setting14 = new SettingDef(false, -887067370, SettingType.forSetting14);

    public static final SettingDef setting15 = new SettingDef(false, -1229951179, SettingType.forSetting15);

    public static final SettingDef setting16 = new SettingDef(false, -2135567539, SettingType.forSetting16);

    public static final SettingDef setting17 = new SettingDef(false, -934426196, SettingType.forSetting17);

    public static final SettingDef setting18 = new SettingDef(false, -577747663, SettingType.forSetting18);

    public static final SettingDef setting19 = new SettingDef(false, 1845357904, SettingType.forSetting19);

    public static final SettingDef setting20 = new SettingDef(false, 353896462, SettingType.forSetting20);

    public static final SettingDef setting21 = new SettingDef(false, 1555037805, SettingType.forSetting21);

    public static final SettingDef setting22 = new SettingDef(false, -710739113, SettingType.forSetting22);

    public static final SettingDef setting23 = new SettingDef(false, -1216418116, SettingType.forSetting23);

    /**
     * From here through setting27, four fields in a row take their third argument from
     * SettingGroup; setting28 to setting30 then go back to SettingType.
     */
    public static final SettingDef setting24 = new SettingDef(false, -976543330, SettingGroup.forSetting24);

    public static final SettingDef setting25 = new SettingDef(false, 480703189, SettingGroup.forSetting25);

    public static final SettingDef setting26 = new SettingDef(false, 1119268009, SettingGroup.forSetting26);

    public static final SettingDef setting27 = new SettingDef(false, 1761229611, SettingGroup.forSetting27);

    public static final SettingDef setting28 = new SettingDef(false, 1034759152, SettingType.forSetting28);

    public static final SettingDef setting29 = new SettingDef(false, -1343394367, SettingType.forSetting29);

    public static final SettingDef setting30 = new SettingDef(false, 767720671, SettingType.forSetting30);

    public static final SettingDef setting31 = new SettingDef(false, 1058745911, SettingGroup.forSetting31);

    public static final SettingDef setting32 = new SettingDef(false, 1235074168, SettingGroup.forSetting32);

    /**
     * Declared last, so it is also created last during initialization, after the other thirty-two
     * definitions already exist.
     */
    public static final SettingDef setting33 = new SettingDef(false, -438735370, SettingGroup.forSetting33);
}
