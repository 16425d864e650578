/*
 * Static helpers that append JavaBeans descriptors for a bean class to a caller's Vector, with
 * localised display names and custom editors where needed. Each group of properties sits in its
 * own try block. An IntrospectionException is printed, and descriptors added before the failure
 * stay in the vector while later ones in that group are skipped. getBasicMethods builds method
 * descriptors, which builder tools use to call serverChanged and, optionally, the input enable and
 * disable methods.
 */
package com.prinofen.widgets;

import com.prinofen.factorycast.AddressEditor;
import com.prinofen.factorycast.DatatypeEditor;
import com.prinofen.factorycast.ServerChangeEvent;

import java.beans.Beans;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

class PropertyDescriptorFactory extends PropertyDescriptorGuiFactory
{

	/**
	 * The call order fixes the order of the descriptors in the vector.
	 */
	static void getBasicProperties (Class beanClass, java.util.Vector v)
	{
		getGraphicalObjectProperties (beanClass, v);
		getAddressProperties (beanClass, v);	
		getBackgroundProperties (beanClass, v);
	}
	
	
	
	static void getGraphicalObjectProperties (Class beanClass, java.util.Vector v)
	{
		try
		{
			PropertyDescriptor p;
			
			// The two-argument constructor needs both a getter and a setter on beanClass, or it
			// throws.
			p = new PropertyDescriptor ("name", beanClass);
			p.setDisplayName (BeanBoxStrings.getString ("NAME_PROP"));
			v.addElement (p);
			// A null write-method name makes status and errorStatus read-only.
			v.addElement (new PropertyDescriptor ("status", beanClass,
		                                            "getStatus", null));		
			v.addElement (new PropertyDescriptor ("errorStatus", beanClass, "isErrorStatus", null));
		}
		catch (IntrospectionException e)
		{ e.printStackTrace (); }
	}
	
	
	
	static void getAddressProperties (Class beanClass, java.util.Vector v)
	{
		try
		{
			PropertyDescriptor p;
			
			p = new PropertyDescriptor ("address", beanClass);
			p.setDisplayName (BeanBoxStrings.getString ("ADDRESS_PROP"));
			p.setPropertyEditorClass
				(AddressEditor.class);
			v.addElement (p);
			// At design time the editor is replaced by a class loaded by name. p is already in the
			// vector, so the change still applies. If the class is missing, AddressEditor stays.
			if (Beans.isDesignTime ())
			{
			    try
				{ p.setPropertyEditorClass (Class.forName ("com.prinofen.factorycast.AddressEditorNumber")); }
			    catch (ClassNotFoundException e)
				{ e.printStackTrace (); }
			}
			
			p = new PropertyDescriptor ("datatype", beanClass);
			p.setDisplayName (BeanBoxStrings.getString ("DATATYPE_PROP"));
			p.setPropertyEditorClass
				(DatatypeEditor.class);
			v.addElement (p);
		}
		catch (IntrospectionException e)
		{ e.printStackTrace (); }
	}
	
	
	
	static void getMinMaxInputProperties (Class beanClass, java.util.Vector v)
	{
		try
		{
			PropertyDescriptor p;
			
			// maxInputValue is added before minInputValue, so it is listed first.
			p = new PropertyDescriptor ("maxInputValue", beanClass);
			p.setDisplayName (BeanBoxStrings.getString ("MAXINPUTVALUE_PROP"));
			v.addElement (p);
			p = new PropertyDescriptor ("minInputValue", beanClass);
			p.setDisplayName (BeanBoxStrings.getString ("MININPUTVALUE_PROP"));
			v.addElement (p);
		}
		catch (IntrospectionException e)
		{ e.printStackTrace (); }
	}
	
	
	
	static void getScalingProperties (Class beanClass, java.util.Vector v)
	{
		// Adds the engineering-unit range first, then maxValue and minValue.
		getEURangeProperties (beanClass, v);
		
		try
		{
			PropertyDescriptor p;
			
			p = new PropertyDescriptor ("maxValue", beanClass);
			p.setDisplayName (BeanBoxStrings.getString ("MAXVALUE_PROP"));
			v.addElement (p);
			p = new PropertyDescriptor ("minValue", beanClass);
			p.setDisplayName (BeanBoxStrings.getString ("MINVALUE_PROP"));
			v.addElement (p);
		}
		catch (IntrospectionException e)
		{ e.printStackTrace (); }
	}
	
	
	
	static void getPlcValueProperties (Class beanClass, java.util.Vector v)
	{
		try
		{
			PropertyDescriptor p;
			
			p = new PropertyDescriptor ("plcValue", beanClass);
			p.setDisplayName (BeanBoxStrings.getString ("PLCVALUE_PROP"));
			v.addElement (p);
		}
		catch (IntrospectionException e)
		{ e.printStackTrace (); }
	}
	
	
	
	static void getValuesProperties (Class beanClass, java.util.Vector v)
	{
		try
		{
			PropertyDescriptor p;
			
			p = new PropertyDescriptor ("values", beanClass);
			p.setDisplayName (BeanBoxStrings.getString ("VALUES_PROP"));
			p.setPropertyEditorClass
				(ValuesEditor.class);
			v.addElement (p);
			
      p = new PropertyDescriptor ("resetValues", beanClass);
      p.setDisplayName (BeanBoxStrings.getString ("RESETVALUES_PROP"));
      p.setPropertyEditorClass
        (ResetValuesEditor.class);
      v.addElement (p);
      
      p = new PropertyDescriptor ("resetDelay", beanClass);
      p.setDisplayName (BeanBoxStrings.getString ("RESETDELAY_PROP"));
      v.addElement (p);
      
    }
		catch (IntrospectionException e)
		{ e.printStackTrace (); }
	}
	
	
	
	/**
	 * Returns the serverChanged descriptor, plus enableUserInput and disableUserInput when
	 * denyWritable is true. It returns null if any of these public methods is missing, so callers
	 * must handle null.
	 */
	static MethodDescriptor [] getBasicMethods (Class beanClass, boolean denyWritable)
	{
		try
		{
			MethodDescriptor [] retArray;
			MethodDescriptor mdServerChanged = getServerChangeMethod (beanClass);
		
			if (denyWritable)
			{
				// A null parameter array asks getMethod for the no-argument method.
				Method enableInput = beanClass.getMethod ("enableUserInput", null);
				MethodDescriptor mdEnableInput = new MethodDescriptor (enableInput);	
				Method disableInput = beanClass.getMethod ("disableUserInput", null);
				MethodDescriptor mdDisableInput = new MethodDescriptor (disableInput);
				retArray = new MethodDescriptor [] { mdServerChanged, mdEnableInput, mdDisableInput };
			}
			else
			{ retArray = new MethodDescriptor [] { mdServerChanged }; }
			
			return retArray;
		}
		catch (NoSuchMethodException e)
		{ e.printStackTrace (); }
		
		return null;
	}
	
	
	private static MethodDescriptor getServerChangeMethod (Class beanClass)
		throws NoSuchMethodException
	{
		// Names the single parameter "event" for builder tools.
		ParameterDescriptor [] pdArray = new ParameterDescriptor [] { new ParameterDescriptor () };
		Class [] pcArray = new Class []
		{
			ServerChangeEvent.class
		};
		pdArray [0].setName ("event");
			
		// Needs a public serverChanged(ServerChangeEvent). Otherwise NoSuchMethodException passes
		// up to getBasicMethods.
		Method serverChanged = beanClass.getMethod ("serverChanged", pcArray);

		return new MethodDescriptor (serverChanged, pdArray);
	}

}
