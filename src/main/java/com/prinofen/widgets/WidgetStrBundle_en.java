package com.prinofen.widgets;

import java.util.ListResourceBundle;

/**
 * English texts that the widgets show at run time.
 */
public class WidgetStrBundle_en extends ListResourceBundle {
    public Object[][] getContents() {
	return strings;
    }
    /**
     * A key missing here shows as the key itself; {0} is filled by
     * WidgetStrings.getFormattedString.
     */
    private static final Object[][] strings = {
	{ "SETBTN_LBL", "Set" },
	{ "SETSTRING", "Set" },
	{ "BAD_SELECTOR_INIT", "Value {0} is not one of the choices" },
    };
}
