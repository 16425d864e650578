/*
 * Supplies the Spanish display text for the same widget editors, under the same upper-case keys:
 * widget kind names, property labels, prompts for entering one value per line, value format names,
 * pointer and light shape names, and tab titles. ListResourceBundle turns the table into a lookup
 * map the first time a key is requested. ResourceBundle.getBundle picks this class when the
 * requested locale's language is Spanish, and also for a regional variant such as es_MX when no
 * more specific class exists. Callers use one key set for every locale, so each key here must be
 * spelled exactly as they request it.
 */
package com.prinofen.widgets;

import java.util.ListResourceBundle;

/**
 * The "_es" suffix is what ties this class to Spanish locales in getBundle's candidate search. For
 * reflection to create it, the class must keep its name, its public access and the implicit public
 * no-argument constructor. Its parent in the lookup chain is the bundle for the bare base name,
 * not the English class. A key absent from this table is therefore resolved there or ends in
 * MissingResourceException, and it never takes the English text merely because that class has the
 * key.
 */
public class BeanBoxStrBundle_es extends ListResourceBundle {
    /**
     * Hands back the static table without copying it. ListResourceBundle consults it while
     * building its map, and after that, lookups read the map and no longer call this method.
     */
    public Object[][] getContents() {
	return strings;
    }
    /**
     * Rows are key/text pairs as ListResourceBundle expects, with the String key first and the
     * displayed text second; a null in either place makes building the map throw
     * NullPointerException. Several values contain accented letters and other non-ASCII
     * characters, so the source must be compiled with the encoding it is saved in, or those
     * literals change. Row order does not affect lookup, except that a later row with a repeated
     * key would replace an earlier one. The field is set during class initialisation, so it is
     * ready before getContents can run.
     */
    private static final Object[][] strings = {
	{ "ENTER_VALS_PROMPT", "Ingrese los valores a continuación (un valor por línea)" },
	{ "ENTER_CHOICES_PROMPT", "Ingrese su selección a continuación (un valor por línea)" },
	{ "ENTER_MESSAGES_PROMPT", "Ingrese los mensajes a continuación (un valor por línea)" },

    	{ "VSLIDER_NAME", "Control deslizante vertical" },
    	{ "VSELECTOR_NAME", "Selector vertical" },
    	{ "VINDICATOR_NAME", "Indicador vertical" },
    	{ "RSLIDER_NAME", "Control deslizante giratorio" },
    	{ "RSELECTOR_NAME", "Selector giratorio" },
    	{ "PUSHBUTTON_NAME", "Botón pulsador" },
    	{ "METER_NAME", "Medidor analógico" },
    	{ "MINDICATOR_NAME", "Visualización de mensajes" },
    	{ "HSLIDER_NAME", "Control deslizante horizontal" },
    	{ "HSELECTOR_NAME", "Selector horizontal" },
    	{ "HINDICATOR_NAME", "Indicador horizontal" },
    	{ "DINDICATOR_NAME", "Indicador digital" },
    	{ "CHART_NAME", "Graficador de tendencias" },
    	{ "DISPLAYLINK_NAME", "Enlace de visualización" },
   	{ "INDICATORLT_NAME", "Luz indicadora" },
   	{ "MOTORCONTROL_NAME", "Estación de control de motor" },
	{ "DIRECTOUT_NAME", "Estación de salida directa" },
   	
    	{ "NAME_PROP", "Nombre" },
    	{ "BACKGROUND_PROP", "Plano posterior" },
    	{ "MINORTICS_PROP", "Divisiones de menor escala" },
    	{ "MAJORTICS_PROP", "Divisiones de mayor escala" },
    	{ "SCALECOLOR_PROP", "Color de escala" },
    	{ "SCALEFONT_PROP", "Tipo de fuente de escala" },
	{ "LABEL_PROP", "Etiqueta" },
	{ "LABELCOLOR_PROP", "Color de la etiqueta" },
	{ "LABELFONT_PROP", "Tipo de fuente de la etiqueta" },
	{ "BORDERWIDTH_PROP", "Ancho del borde" },
	{ "BORDERCOLOR_PROP", "Color del borde" },
	{ "MINIMUM_PROP", "Valor EU mínimo" },
    	{ "MAXIMUM_PROP", "Valor EU máximo" },
    	{ "MAXVALUE_PROP", "Valor PLC máximo" },
    	{ "MINVALUE_PROP",  "Valor PLC mínimo" },
    	{ "SCALEPRECISION_PROP", "Precisión de la escala" },
    	{ "VALUEPRECISION_PROP", "Precisión del valor" },
    	{ "BLOCKINCREMENT_PROP", "Incremento en bloques" },
    	{ "UNITINCREMENT_PROP", "Incremento en unidades" },
    	{ "ADDRESS_PROP", "Dirección" },
    	{ "DATATYPE_PROP", "Tipo de datos" },
    	{ "SCALEVISIBLE_PROP", "Escala visible" },
    	{ "SELECTOR_CHOICES_PROP", "Selecciones" },
     	{ "MESSAGE_CHOICES_PROP", "Mensajes" },
	{ "BARFOREGROUND_PROP", "Color de la barra" },
     	{ "BARBACKGROUND_PROP", "Plano de fondo de la barra" },
     	{ "CHARTFOREGROUND_PROP", "Color de pluma" },
     	{ "CHARTBACKGROUND_PROP", "Plano de fondo de la gráfica" },
     	{ "GRIDCOLOR_PROP", "Color de la cuadrícula" },
     	{ "PEN_LABEL_PROP", "Etiqueta de pluma" },
     	{ "UPDATEINTERVAL_PROP", "Período de actualización (segundos)" },
     	{ "GRIDDIVISIONS_PROP", "Divisiones verticales de la cuadrícula" },
     	{ "TIMEDIVISIONS_PROP", "Divisiones de la escala de tiempos" },
    	{ "LIMITLOLO_PROP", "Valor de límite muy bajo" },
    	{ "COLORLOLO_PROP", "Color de límite muy bajo" },
    	{ "LIMITLO_PROP", "Valor de límite bajo" },
    	{ "COLORLO_PROP", "Color de límite bajo" },
    	{ "LIMITHI_PROP", "Valor de límite alto" },
    	{ "COLORHI_PROP", "Color de límite alto" },
    	{ "LIMITHIHI_PROP", "Valor de límite muy alto" },
    	{ "COLORHIHI_PROP", "Color de límite muy alto" },
    	{ "DEADBAND_PROP", "Límite de banda muerta (%)" },
    	{ "DEGSWEEP_PROP", "Grados de barrido del selector" },
	{ "DIALCOLOR_PROP", "Color del selector" },
	{ "KNOBCOLOR_PROP", "Color de la perilla" },
	{ "POINTERTYPE_PROP", "Tipo de puntero" },
    	{ "POINTERCOLOR_PROP", "Color de puntero" },
    	{ "BTNLABEL_PROP", "Etiqueta del botón" },
    	{ "BTNBACKGROUND_PROP", "Plano de fondo del botón" },
    	{ "BTNFOREGROUND_PROP", "Color de la etiqueta del botón" },
    	{ "BTNFONT_PROP", "Tipo de fuente de la etiqueta del botón" },
    	{ "VALUES_PROP", "Valores" },
	{ "RESETVALUES_PROP", "Resetear valores" },
    	{ "RESETDELAY_PROP", "Resetear retardo (ms)" },
    	{ "MSGFOREGROUND_PROP", "Color de los mensajes" },
    	{ "MSGBACKGROUND_PROP", "Plano de fondo de los mensajes" },
    	{ "MSGFONT_PROP", "Tipo de fuente de los mensajes" },    	
    	{ "FORMAT_PROP", "Formato de los valores" },
    	{ "VALUEFOREGROUND_PROP", "Color de los valores" },
    	{ "VALUEBACKGROUND_PROP", "Plano de fondo de los valores" },
    	{ "VALUEFONT_PROP", "Tipo de fuente de los valores" },
    	{ "VALUEVISIBLE_PROP", "Valores visibles" },
    	{ "UNITS_PROP", "Unidades" },
    	{ "PLCVALUE_PROP", "Valor de PLC" }, 
    	{ "LINK_PROP", "Nombre de visualización de enlace" },
    	{ "OFF_WORD_PROP", "Palabra DES" },
    	{ "OFF_BACKGROUND_PROP", "Plano de fondo de la palabra DES" },
    	{ "OFF_FOREGROUND_PROP", "Color de la palabra DES" },
    	{ "OFF_FONT_PROP", "Tipo de fuente de la palabra DES" },
    	{ "ON_WORD_PROP", "Palabra CON" },
    	{ "ON_BACKGROUND_PROP", "Plano de fondo de la palabra CON" },
    	{ "ON_FOREGROUND_PROP", "Color de la palabra CON" },
    	{ "ON_FONT_PROP", "Tipo de fuente de la palabra CON" },
    	{ "FLASHING_PROP", "Intervalo de flash (ms)" },
    	{ "SHAPE_PROP", "Forma" },
    	{ "INVERTED_PROP", "Entrada invertida" },
    	{ "VALUE_PROP", "Valor" },
    	{ "RESETVALUE_PROP", "Resetear valor" },
    	{ "MININPUTVALUE_PROP", "Entrada mínima (EU)" },
    	{ "MAXINPUTVALUE_PROP", "Entrada máxima (EU)" },

    	{ "FMT_DEC", "decimal" },
    	{ "FMT_HEX", "hexadecimal" },
    	{ "FMT_BIN", "binario" },
    	{ "FMT_TIME", "hora" },
    	{ "FMT_ASCII", "ASCII" },

	{ "NEEDLE_PTR", "aguja" },
	{ "ARROW_PTR",  "punta de flecha" },
	{ "HAND_PTR",   "mano con reloj" },
   
	{ "RECT_LIGHT", "rectángulo" },
        { "RNDRECT_LIGHT", "rectángulo redondeado" },
        { "OVAL_LIGHT", "oval" },
        { "CIRCLE_LIGHT", "círculo" },

	{ "MCC_GEN_TAB", "General" },
	{ "MCC_LIGHT_TAB", "Luz" },
	{ "MCC_TOPPB_TAB", "Botón Arriba" },
	{ "MCC_BTMPB_TAB", "Botón Abajo" },
	
	{ "CC_GEN_TAB", "General" },
	{ "CC_PENS1", "Plumas 1 - 3" },
	{ "CC_PENS2", "Plumas 4 - 6" },
	
	{ "GENERICBITMAP_NAME", "Generic Bitmap" },
	{ "EXTVALVE_NAME", "Valve" },
	{ "EXTPIPE_NAME", "Pipe" },
	{ "EXTMOTOR_NAME", "Motor" },
	{ "EXTBARGRAPH_NAME", "BarGraph" },
	{ "STATIC_NAME", "Bitmap" },
	{ "TEXTDISPLAY_NAME", "ASCII Text Writer" },
	{ "EXTDISPLAYLINK_NAME", "Graphic Link" },

	{ "OFFBITMAP_CHOICES_PROP", "Off Bitmap Choice" },
	{ "ONBITMAP_CHOICES_PROP", "On Bitmap Choice" },
	{ "BITMAP_CHOICES_PROP", "Bitmap Choice" },
	{ "DEFAULTBITMAP_CHOICES_PROP", "Default Bitmap Choice" },

        { "DEFAULT_WORD_PROP", "Default Word" },
    	{ "DEFAULT_FONT_PROP", "Default Word Font" },
    	{ "DEFAULT_FOREGROUND_PROP", "Default Word Color" },

   };
}
