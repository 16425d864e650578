package com.prinofen.widgets;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.Serializable;

/**
 * The <code> CircularSelector </code> is a class to implement the Selector function of a knob.
 * @see Knob
 */
class CircularSelector extends Knob implements SelectorInterface, Serializable{

  static final long serialVersionUID = -4500486018949535728L;

  private long[] values = { 0, 1, 2 };

  CircularSelector(Component component) {
    super(component);
    setEUMinimum(0.0f);
    // The EU range is from 0 to the last index, so each knob position maps to one entry of values.
    setEUMaximum(values.length - 1);
  }
   /**
   * When a drag is terminated, engineering units value is reset to support resets when mouse pointer is dragged in and out of the knobs perimeter
   */
   public void mouseReleased(MouseEvent e)
   {
        super.mouseReleased(e);
        // Setting the value back to itself snaps the knob to the nearest whole index after a drag.
        setValue(getValue());
        refresh();
   }

   // utility methods
   public void setEnabled(boolean enabled) { super.setEnabled(enabled); }
   public boolean isEnabled() { return super.isEnabled(); }

   // the EU range follows the number of values
   public void setValues(long[] values) { this.values = values; setEUMaximum(values.length - 1); }
   public long[] getValues() { return this.values; }

   public void select(long selected) {
        // If the value is not found, the knob is left where it is; with duplicates, the first
        // match wins.
        for(int i = 0 ; i < values.length ; i++) { if(values[i] == selected) { setValue(i); break; } }
   }
   /**
    * Relies on the EU value staying in range; a rounded index outside values throws
    * ArrayIndexOutOfBoundsException.
    */
   public long getSelectedValue() { return values[getValue()]; }

   // the EU value is the index into values, rounded to the nearest int
   void setValue(int i) { setEUValue(i); }
   /**
    * Adding 0.5 rounds to the nearest index for non-negative values; for example 1.6 gives 2.
    */
   int getValue() { return (int)(getEUValue() + 0.5); }

}
