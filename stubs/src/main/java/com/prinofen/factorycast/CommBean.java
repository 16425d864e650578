// Stand-in for the PLC communication library, written for this project: the marker type of a
// communication bean.
package com.prinofen.factorycast;

/**
 * Marks a communication bean; CommBeanSupport is the one implementation.
 */
public interface CommBean
{
}
