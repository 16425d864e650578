// Stand-in for the variable-info helper, written for this project: what the host's variable lookup
// knows about one address.
package com.prinofen.vars;

/**
 * Datatype code (see DT) and, for strings, the maximum length of one PLC variable.
 */
public class VarInfo
{
	private short dataType;
	private short maxStrLen;


public VarInfo (short dataType, short maxStrLen)
{
	this.dataType = dataType;
	this.maxStrLen = maxStrLen;
}


public short getDataType ()
{
	return dataType;
}


public short getMaxStrLen ()
{
	return maxStrLen;
}
}
