package com.prinofen.widgets;

/**
 * Implemented by the slider beans: SliderSupport passes each PLC value
 * to slide, which moves the slider without writing the value back.
 */
interface SliderSupportInterface
{
/**
 * Called with each PLC value; an implementation moves the slider and must not write the value
 * back.
 */
void slide (float value);
}
