package com.prinofen.widgets;

import java.util.ListResourceBundle;

/**
 * Spanish texts that the widgets show at run time.
 */
public class WidgetStrBundle_es extends ListResourceBundle {
    public Object[][] getContents() {
	return strings;
    }
    /**
     * These are the same keys as the English bundle; the {0} in BAD_SELECTOR_INIT must stay for
     * the value.
     */
    private static final Object[][] strings = {
	{ "SETBTN_LBL", "Fijar" },
	{ "SETSTRING", "Fijar" },
	{ "BAD_SELECTOR_INIT", "El valor {0} no es una de las opciones" },
    };
}
