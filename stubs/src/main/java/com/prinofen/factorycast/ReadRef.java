// Stand-in for the PLC communication library, written for this project: the base of the references
// that read from the PLC.
package com.prinofen.factorycast;

/**
 * A reference that reads from the PLC.
 */
public abstract class ReadRef
	extends Ref
{
}
