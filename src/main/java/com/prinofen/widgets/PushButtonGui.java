/*
 * Composes a push button, a caption label beneath it and a border around both, laid out by hand
 * inside an AWT panel. Only the button is an AWT child; the label and border are painted directly
 * in paint, and doLayout positions all three from the panel size. Setters that can change a size
 * call doLayout before repaint, while colour setters only repaint. Enablement and action listeners
 * go to the inner button.
 */
package com.prinofen.widgets;

import com.prinofen.gde.Wrapper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionListener;

public class PushButtonGui extends java.awt.Panel implements java.io.Serializable {
    static final long serialVersionUID = -5801779993384139006L;


    private Border border = new Border();
    private HButton button = new HButton();
    private HLabel label = new HLabel();
    
    public PushButtonGui() {
        // Sets the static Wrapper border widths, which every instance shares, before anything is
        // sized.
        this.InitWrapper();
        // With no layout manager, positions come only from the overridden doLayout.
        setLayout(null);
        add(this.button);
        setBackground(Color.lightGray);
    }

    public void addActionListener(ActionListener l) {
        button.addActionListener(l);
    }

    private void InitWrapper() {
        Wrapper.BORDER_WIDTH = 4;
        Wrapper.BORDER_WIDTH_X2 = 2*Wrapper.BORDER_WIDTH;
    }

    public void removeActionListener(ActionListener l) {
        button.removeActionListener(l);
    }
    
    public void paint(Graphics g) {
        label.paint(g);
        border.paint(g);
        // Puts the shared static widths back to 4 and 8 if they were changed elsewhere.
        if (Wrapper.BORDER_WIDTH != 4) {
            this.InitWrapper();
        }
    }

    public void setBounds(int x, int y, int width, int height) {
        Dimension size = getSize();
        Dimension minSize = getMinimumSize();
        // Requests smaller than getMinimumSize are widened to it, and the layout is redone only
        // when the final size differs from the previous one.
        if (width < minSize.width) {
            width = minSize.width;
        }
        if (height < minSize.height) {
            height = minSize.height;
        }
        super.setBounds(x, y, width, height);
        if (size.width != width || size.height != height) {
            doLayout();
        }
    }

    public void setEnabled(boolean enabled) {
        // Only the inner button is enabled or disabled; the panel's own enabled state is left as
        // it was.
        button.setEnabled(enabled);
    }                                                              

    public boolean isEnabled() {
        return button.isEnabled();
    }
    
    public void setBorderColor(Color color) {
        border.setColor(color);
        repaint();
    }

    public Color getBorderColor() {
        return border.getColor();
    }

    public void setBorderWidth(int width) {
        border.setWidth(width);
        doLayout();
        repaint();
    }

    public int getBorderWidth() {
        return border.getWidth();
    }

    public void setButtonLabel(String text) {
        button.setLabel(text);
        doLayout();
        repaint();
    }

    public String getButtonLabel() {
        return button.getLabel();
    }
    
    public void setButtonForeground(Color color) {
        button.setForeground(color);
        repaint();     
    }

    public Color getButtonForeground() {
        return button.getForeground();
    }
    
    
    public void setButtonBackground(Color color) {
        button.setBackground(color);
        repaint();     
    }

    public Color getButtonBackground() {
        return button.getBackground();
    }

    public void setButtonFont(Font font) {
        button.setFont(font);
        doLayout();
        repaint();
    }

    public Font getButtonFont() {
        return button.getFont();
    }
    
    public void setLabel(String text) {
        label.setText(text);
        doLayout();
        repaint();
    }

    public String getLabel() {
        return label.getText();
    }
    
    public void setLabelColor(Color color) {
        label.setForeground(color);
        repaint();     
    }

    public Color getLabelColor() {
        return label.getForeground();
    }
    
    
    public void setLabelFont(Font font) {
        label.setFont(font);
        doLayout();
        repaint();
    }

    public Font getLabelFont() {
        return label.getFont();
    }
    
    public void doLayout() {

        Dimension size = getSize();
        int rim;
        
        // The border covers the whole panel; its minimum height is taken as the total rim, and
        // half of it becomes the inset. Example: a 200x100 panel with rim 8 and label height 20
        // gives content 192x92, the button at (4,4) sized 192x72 and the label at (4,76) sized
        // 192x20.
        border.setBounds(new Rectangle(0, 0, size.width, size.height));
        
        rim = border.getMinimumSize().height;         

        size.width -= rim;
        size.height -= rim;
        
        // The label keeps its minimum height and the button takes whatever height is left.
        int lh = label.getMinimumSize().height;
        int bh = size.height - lh;
        
        rim /= 2;

        button.setBounds(new Rectangle(rim, rim, size.width, bh));
        label.setBounds(new Rectangle(rim, rim+bh, size.width, lh));
    }

    public Dimension getPreferredSize() {
        Dimension dim = getMinimumSize();
        dim.width += 100;
        dim.height += 10;
        return dim;        
    }

    public Dimension getMinimumSize() {
        // Width is the wider of button and label plus the border; height stacks label, button and
        // border.
        Dimension bs = button.getMinimumSize();
        Dimension ls = label.getMinimumSize();
        Dimension bb = border.getMinimumSize();
        int h, w;

        w = bs.width;
        if (ls.width > w) {
            w = ls.width;
        }
        w += bb.width;

        h = ls.height + bs.height + bb.height;

        return new Dimension(w, h);
    }                           
}
