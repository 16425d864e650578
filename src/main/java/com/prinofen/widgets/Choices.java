package com.prinofen.widgets;

import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * List of values with their labels.
 */
public class Choices
  implements Serializable
{
  static final long serialVersionUID = 7361747672726065206L;

  long[] values;
  String[] labels;

  public Choices(long[] v, String[] l) {
    values = v;
    labels = l;
  }

  // parses "label=value" pairs (or "value=label" if valueFirst), padded to minEntries entries
  Choices(String s, int minEntries, boolean valueFirst) {
    StringTokenizer tk = new StringTokenizer(s, ";\n");
    Vector vs = new Vector();
    while(tk.hasMoreTokens()) {
        String pair = tk.nextToken().trim();
        int idx = pair.indexOf('=');
        // The '=' must have text on both sides; for example "a=" and "=1" are dropped.
        if(pair.length() > 2 && idx > 0 && idx < pair.length() -1) vs.addElement(pair);
    }
    // Pads with generated entries up to minEntries; for example with 1 parsed entry and
    // minEntries=3, not valueFirst, it adds "B=1" and "C=2".
    for(int i = vs.size() ; i < minEntries ; i++) {
        char let = (char)('A' + i);
        // The letter comes from the index i, so padded labels continue from where the parsed
        // entries stop.
        if(valueFirst) vs.addElement("" + i + "=" + let);
        else vs.addElement("" + let + "=" + i);
    }
    values = new long[vs.size()];
    labels = new String[vs.size()];
    for(int i = 0 ; i < values.length ; i++) {
        String pair = (String)vs.elementAt(i);
        int idx = pair.indexOf('=');
        String left = pair.substring(0, idx);
        String right = pair.substring(idx + 1);
        try {
            if(valueFirst) {
                labels[i] = right.trim();
                values[i] = Long.parseLong(left.trim());
            } else {
                labels[i] = left.trim();
                values[i] = Long.parseLong(right.trim());
            }
        }
        catch(NumberFormatException e) {
            // A non-numeric value becomes 0 but keeps its label, so several entries can share
            // value 0.
            values[i] = 0;
        }
    }
  }

}
