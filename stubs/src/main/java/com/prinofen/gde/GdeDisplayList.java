// Stand-in for the display editor's list of displays, written for this project: only its type is
// used.
package com.prinofen.gde;

public class GdeDisplayList
{
}
