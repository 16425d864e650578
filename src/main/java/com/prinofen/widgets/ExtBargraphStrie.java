package com.prinofen.widgets;

/**
 * The ExtBargraphStrie control class
 *
 */
public class ExtBargraphStrie extends ExtBargraphStrieGui
{


  /**
   * All state and drawing come from ExtBargraphStrieGui.
   */
  public ExtBargraphStrie()
  {
  }
}
