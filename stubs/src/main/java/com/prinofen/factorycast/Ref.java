// Stand-in for the PLC communication library, written for this project: the base of every
// reference to a PLC address (address, datatype, quantity, status).
package com.prinofen.factorycast;

import com.prinofen.dt.DT;
import com.prinofen.vars.VarInfo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.Map;

/**
 * A reference to an address of the PLC table. Keeps a status text and an error flag and fires
 * "status" on each change, with the reference as source.
 */
public abstract class Ref
	implements Serializable
{
	private String address = "";
	private short datatype = 7;
	private short quantity = 1;
	private String status = "not connected";
	private boolean errorStatus;
	private PropertyChangeSupport changes = new PropertyChangeSupport (this);
	/** The comm bean whose table this reference uses, or null. */
	transient CommBeanSupport comm;


public String getAddress ()
{
	return address;
}


/**
 * Stores the normalised form of a %MW address; anything else is kept trimmed, as given.
 */
public void setAddress (String anAddress)
{
	String text = anAddress == null ? "" : anAddress.trim ();
	String normal = CommBeanSupport.normalise (text);
	address = normal != null ? normal : text;
	refChanged ();
}


public short getDatatype ()
{
	return datatype;
}


public void setDatatype (short aDatatype)
{
	datatype = aDatatype;
	refChanged ();
}


public short getQuantity ()
{
	return quantity;
}


public void setQuantity (short aQuantity)
{
	quantity = aQuantity;
	refChanged ();
}


/**
 * The lookup's datatype when it knows the address, else the datatype.
 */
public short getValueType ()
{
	Map<String, VarInfo> lookup = comm == null ? null : comm.getVarLookup ();
	VarInfo info = lookup == null ? null : lookup.get (address);
	return info != null ? info.getDataType () : datatype;
}


public String getStatus ()
{
	return status;
}


public boolean isErrorStatus ()
{
	return errorStatus;
}


public void addPropertyChangeListener (PropertyChangeListener l)
{
	changes.addPropertyChangeListener (l);
}


public void removePropertyChangeListener (PropertyChangeListener l)
{
	changes.removePropertyChangeListener (l);
}


// Called after the address, datatype or quantity changed.
void refChanged ()
{
}


void setStatus (boolean error, String text)
{
	if (error == errorStatus && text.equals (status))
		return;
	errorStatus = error;
	status = text;
	changes.firePropertyChange ("status", null, text);
}


void fire (String name, Object oldValue, Object newValue)
{
	changes.firePropertyChange (new PropertyChangeEvent (this, name, oldValue, newValue));
}


/**
 * Reads one value of the datatype from the words at the offset: Integer, Long for UDINT, Float
 * for REAL. STRING and unknown types read as INT.
 */
static Number decode (short type, short[] words, int at)
{
	int low = words [at] & 0xFFFF;
	int both = DT.words (type) == 2 ? words [at + 1] << 16 | low : low;
	switch (type)
	{
	case 1:	// BOOL
		return low != 0 ? 1 : 0;
	case 2:	// BYTE
		return low & 0xFF;
	case 3:	// UINT
		return low;
	case 4:	// UDINT
		return both & 0xFFFFFFFFL;
	case 5:	// DINT
	case 8:	// TIME
		return both;
	case 6:	// REAL
		return Float.intBitsToFloat (both);
	default:
		return (int)words [at];
	}
}


/**
 * Writes one value at the offset, rounded (except REAL) and checked against the type's range.
 */
static void encode (short type, Number value, short[] words, int at)
{
	double d = type == 6 ? value.doubleValue () : Math.round (value.doubleValue ());
	if (!(d >= DT.minValue (type) && d <= DT.maxValue (type)))
		throw new IllegalArgumentException ("value " + value + " out of range for " + DT.name (type));
	long bits = type == 6 ? Float.floatToIntBits ((float)d) : (long)d;
	words [at] = (short)bits;
	if (DT.words (type) == 2)
		words [at + 1] = (short)(bits >> 16);
}
}
