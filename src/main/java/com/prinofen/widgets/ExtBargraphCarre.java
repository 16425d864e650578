package com.prinofen.widgets;

/**
 * The ExtBargraphCarre control class
 *
 */
public class ExtBargraphCarre extends ExtBargraphCarreGui
{


  /**
   * All state and drawing come from ExtBargraphCarreGui.
   */
  public ExtBargraphCarre()
  {
  }
}
