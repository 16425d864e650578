/*
 * Window listener that, when its window closes, tells the address panel of a
 * MotorControlCustomizer PushButtonCard to close its variable lookup dialog.
 */
package com.prinofen.widgets;

import com.prinofen.gde.AddressViewPanel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PushButtonCardWindowListener extends WindowAdapter {

    private final MotorControlCustomizer.PushButtonCard card;

    PushButtonCardWindowListener(MotorControlCustomizer.PushButtonCard card) {
        this.card = card;
    }

    /**
     * The card's address field must hold an AddressViewPanel, or this cast throws
     * ClassCastException.
     */
    public void windowClosed(WindowEvent e) {

        ((AddressViewPanel) card.address).closeVarLookupDlg();
    }
}
