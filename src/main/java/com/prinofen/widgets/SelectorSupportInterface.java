package com.prinofen.widgets;

/**
 * Implemented by the selector beans: SelectorSupport passes each PLC value
 * to select, which returns false when the value is not one of the choices.
 */
interface SelectorSupportInterface
{
/**
 * Returning false tells SelectorSupport that the value matched no choice.
 */
boolean select (long value);
}
