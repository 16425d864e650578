/*
 * Tests that display widgets show PLC values and write user input to the PLC, using one
 * CommBeanSupport that both the widgets and the test helpers read and write. The widgets are
 * placed on a GdeTopPanel and then connected. Values reach the widgets asynchronously, so waitFor
 * polls a condition for up to 3 s. To check what a widget shows, the test paints it through a
 * DebugGraphics subclass that records each string with its colour and the file name of each image
 * drawn. Each test gets a fresh comm and panel, and stop resets the static widget-error flag.
 * Tests that need heavyweight AWT buttons or text fields are skipped when headless.
 */
package com.prinofen.widgets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.GraphicalObject;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.DebugGraphics;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;

/**
 * The display widgets (DIndicator, DirectOutput, PushButton, ExtPushButton, the Ext bargraphs and
 * bitmap widgets, ExtStatic, the bitmap-name editors), placed on a GdeTopPanel and bound to the
 * in-memory PLC as its example display binds them.
 */
public class DisplayWidgetsTest
{
/**
 * The widgets read and write this PLC memory once connected, and the put and word helpers use it
 * directly.
 */
private final CommBeanSupport comm = new CommBeanSupport ();
private final GdeTopPanel panel = new GdeTopPanel (false);

@After
public void stop ()
{
	// The flag is static, so bitmapWidgetsInErrorShowDefaultPng's true would otherwise carry into
	// later tests.
	GdeTopPanel.bWidgeterror = false;
	// The panel is disconnected only while comm reports started, so tests that never connect end
	// without a disconnect call.
	if (comm.isStarted ())
		panel.disconnect ();
}

private void connect ()
{
	// The lookup map is empty, and it is set before panel.connect passes comm to the placed
	// widgets.
	comm.setVarLookup (new HashMap<> ());
	panel.connect (comm);
}

private void put (String address, int value)
{
	// The int is narrowed to one short word, so values up to 32767, such as 0x1A2B or 5000, are
	// stored unchanged.
	comm.write (address, new short[] {(short) value});
}

private short word (String address)
{
	// Reads a single word at the address and returns it.
	return comm.read (address, 1)[0];
}

/** Polls the condition up to 3 s; the PLC poller pushes values every 250 ms. */
private static void waitFor (String what, Callable<Boolean> condition) throws Exception
{
	long end = System.currentTimeMillis () + 3000;
	// The condition is tested first on each pass, with a 10 ms sleep between tries.
	while (!condition.call () && System.currentTimeMillis () < end)
		Thread.sleep (10);
	// The condition is checked once more after the loop, so one that turns true right at the
	// deadline still passes; a failure reports what.
	assertTrue (what, condition.call ());
}

/** What one paint drew: each string with its colour, and the name of each image. */
private static class Drawn
{
	/**
	 * The lists run in parallel: text[i] was drawn in colors[i].
	 */
	final List<String> text = new ArrayList<> ();
	final List<Color> colors = new ArrayList<> ();
	/**
	 * Holds null for an image that was not loaded from /images/.
	 */
	final List<String> images = new ArrayList<> ();
}

/**
 * Built lazily on the first recorder call and kept for every later paint in the run.
 */
private static Map<Image, String> imageNames;

/** A Graphics the size of the component that records what is drawn into drawn. */
private static Graphics recorder (final Drawn drawn, Component c)
{
	if (imageNames == null)
	{
		// The toolkit hands out one Image per URL, so the loader's images name what was drawn.
		imageNames = new HashMap<> ();
		// Lists /images/ through the resource URL's file path, so this needs the resources to be a
		// directory on disk.
		for (String name : new File (DisplayWidgetsTest.class.getResource ("/images/").getFile ()).list ())
			imageNames.put (new GenericImageLoader ().iDownloadImage (name), name);
	}
	// Math.max keeps an unsized component from asking BufferedImage for a zero width or height,
	// which it rejects.
	BufferedImage image = new BufferedImage (Math.max (c.getWidth (), 1), Math.max (c.getHeight (), 1),
		BufferedImage.TYPE_INT_RGB);
	// Only drawString and the six-argument drawImage are recorded; other drawImage overloads draw
	// without adding a name.
	return new DebugGraphics (image.getGraphics ())
	{
		public void drawString (String s, int x, int y)
		{
			drawn.text.add (s);
			drawn.colors.add (getColor ());
			super.drawString (s, x, y);
		}

		public boolean drawImage (Image img, int x, int y, int w, int h, ImageObserver observer)
		{
			// The lookup works only if the widget draws the same Image instance that the loader
			// returned.
			drawn.images.add (imageNames.get (img));
			return super.drawImage (img, x, y, w, h, observer);
		}
	};
}

/** Paints the component through a recording Graphics. */
private static Drawn paint (Component c) throws Exception
{
	Drawn drawn = new Drawn ();
	Graphics g = recorder (drawn, c);
	// Calls paint directly instead of repaint, so the drawing happens synchronously on the test
	// thread before the lists are read.
	c.paint (g);
	g.dispose ();
	return drawn;
}

// ----- DIndicator -----

/** Puts the value into the PLC, waits until the indicator has it and returns its text and colour. */
private Drawn shown (DIndicator indicator, int value) throws Exception
{
	put ("%MW0", value);
	// Paints only after the poller has delivered the value; otherwise the old value would be
	// drawn.
	waitFor ("value " + value, () -> indicator.getValue ().intValue () == value);
	Drawn drawn = paint (indicator);
	// The value field paints before the label.
	drawn.text.subList (1, drawn.text.size ()).clear ();
	// Trims the colours to the first entry as well, so index 0 of both lists belongs to the value
	// field.
	drawn.colors.subList (1, drawn.colors.size ()).clear ();
	return drawn;
}

@Test
public void dIndicatorShowsThePlcValueInEachFormatAndInTheLimitColours () throws Exception
{
	DIndicator indicator = new DIndicator ();
	indicator.setLabel ("DIndicator %MW0");
	indicator.setLimitHi (80);
	indicator.setLimitHiHi (90);
	indicator.setAddress ("%MW0");
	panel.place (indicator, "DIndicator", 140, 70);
	connect ();

	indicator.setPrecision (2);
	// String.format uses the same default-locale decimal separator the widget is expected to use.
	assertEquals (String.format ("%.2f", 42.0), shown (indicator, 42).text.get (0));
	indicator.setFormat (DIndicatorGui.HEX_FORMAT);
	assertEquals ("1A2B", shown (indicator, 0x1A2B).text.get (0));
	indicator.setFormat (DIndicatorGui.BIN_FORMAT);
	assertEquals ("0000000000000101", shown (indicator, 5).text.get (0));
	indicator.setFormat (DIndicatorGui.TIME_FORMAT);
	// A value of 12345 in TIME format is expected as 12.345 seconds.
	assertEquals ("00:00:12.345", shown (indicator, 12345).text.get (0));
	indicator.setFormat (DIndicatorGui.ASCII_FORMAT);
	assertEquals ("AB", shown (indicator, 0x4142).text.get (0));

	indicator.setFormat (DIndicatorGui.DEC_FORMAT);
	// With limitHi 80 and limitHiHi 90, 50 is black, 85 yellow and 95 red, and 60 checks that the
	// colour drops back to black.
	assertEquals (Color.black, shown (indicator, 50).colors.get (0));
	assertEquals (Color.yellow, shown (indicator, 85).colors.get (0));
	assertEquals (Color.red, shown (indicator, 95).colors.get (0));
	assertEquals (Color.black, shown (indicator, 60).colors.get (0));
}

// ----- DirectOutput -----

private static void type (TextField field, String text)
{
	field.setText (text);
	// Fires TEXT_VALUE_CHANGED on the field so the output's text listeners check the new text as
	// if it had been typed.
	field.dispatchEvent (new TextEvent (field, TextEvent.TEXT_VALUE_CHANGED));
}

@Test
public void directOutputSetsOnlyANumberWithinTheInputLimitsScaledIntoThePlcRange () throws Exception
{
	// TextField and Button are heavyweight AWT components and cannot be created headless.
	Assume.assumeFalse (GraphicsEnvironment.isHeadless ());
	DirectOutput output = new DirectOutput ();
	// Display 0..100 onto the PLC's 200..1200.
	output.setMaxValue (1200);
	output.setMinValue (200);
	// An input limit of 90 rejects "95", and "ten" is rejected as not a number.
	output.setMaxInputValue (90);
	output.setAddress ("%MW1");
	panel.place (output, "DirectOutput", 160, 70);
	connect ();
	// The text field is child 0 and the Set button child 1.
	TextField field = (TextField) output.getComponent (0);
	Button set = (Button) output.getComponent (1);

	for (String bad : new String[] {"95", "ten"})
	{
		type (field, bad);
		assertFalse (bad, set.isEnabled ());
		// Enter in the field does not write either.
		field.dispatchEvent (new ActionEvent (field, ActionEvent.ACTION_PERFORMED, bad));
		// %MW1 was never written, so it must still read its initial 0.
		assertEquals (bad, 0, word ("%MW1"));
	}
	type (field, "50");
	assertTrue (set.isEnabled ());
	set.dispatchEvent (new ActionEvent (set, ActionEvent.ACTION_PERFORMED, set.getLabel ()));
	// 50 of 0..100 maps to 200 + 50 × (1200 − 200) / 100 = 700.
	assertEquals (700, word ("%MW1"));
}

// ----- PushButton, ExtPushButton -----

@Test
public void pushButtonWritesItsValuesThenAfterTheDelayItsResetValuesPadded () throws Exception
{
	Assume.assumeFalse (GraphicsEnvironment.isHeadless ());
	PushButton button = new PushButton ();
	button.setValues (new Number[] {1, 2, 3});
	button.setResetValues (new Number[] {9});
	button.setResetDelay (300);
	button.setAddress ("%MW2");
	panel.place (button, "PushButton", 140, 70);
	connect ();
	Button b = (Button) button.getComponent (0);

	long start = System.currentTimeMillis ();
	// The press runs on its own thread because the handler holds it for the reset delay, and the
	// test thread must see the values written before the reset.
	Thread press = new Thread (() -> b.dispatchEvent (new ActionEvent (b, ActionEvent.ACTION_PERFORMED, "")));
	press.start ();
	// Three values fill %MW2..%MW4.
	waitFor ("values written", () -> Arrays.equals (new short[] {1, 2, 3}, comm.read ("%MW2", 3)));
	press.join (3000);
	// The reset must not come before the 300 ms delay has passed.
	assertTrue (System.currentTimeMillis () - start >= 300);
	// The one reset value {9} is padded with zeros to the three values' length.
	assertArrayEquals (new short[] {9, 0, 0}, comm.read ("%MW2", 3));

	// After a server change both writes go to the new server.
	assertArrayEquals (new short[] {9, 0, 0}, pressOnAnotherServer (button, b, "%MW2", 3));
}

/** Binds the button to a second PLC, presses it there and returns the words it left. */
private short[] pressOnAnotherServer (GraphicalObject button, Component target, String address, int count)
{
	// A second PLC is started so the rebinding can be seen in its memory rather than in comm's.
	CommBeanSupport other = new CommBeanSupport ();
	other.start ();
	try
	{
		button.serverChanged (new ServerChangeEvent (this, other));
		// PushButton holds an AWT Button that reacts to ActionEvent, while ExtPushButton is
		// pressed with a mouse. The press runs on this thread, so it returns after the reset has
		// been written.
		target.dispatchEvent (target instanceof Button
			? new ActionEvent (target, ActionEvent.ACTION_PERFORMED, "")
			: new MouseEvent (target, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
		return other.read (address, count);
	}
	finally
	{
		// Stopped in finally so a failed press still stops the second PLC.
		other.stop ();
	}
}

@Test
public void resetValuesFollowTheNumberOfValues ()
{
	Assume.assumeFalse (GraphicsEnvironment.isHeadless ());
	PushButton button = new PushButton ();
	button.setValues (new Number[] {1, 2});
	button.setResetValues (new Number[] {5, 6, 7});
	// Three reset values for two values are cut to two.
	assertArrayEquals (new Number[] {5, 6}, button.getResetValues ());
	button.setValues (new Number[] {1, 2, 3});
	// Growing to three values pads the resets with 0.
	assertArrayEquals (new Number[] {5, 6, 0}, button.getResetValues ());
	// An empty list stays empty: no reset.
	button.setResetValues (new Number[0]);
	assertEquals (0, button.getResetValues ().length);
}

@Test
public void extPushButtonShowsItsOnBitmapWhilePressedAndWritesLikePushButton () throws Exception
{
	// A painted Panel: no heavyweight parts.
	ExtPushButton button = new ExtPushButton ();
	button.setValues (new Number[] {1});
	button.setResetValues (new Number[] {0});
	button.setResetDelay (300);
	button.setAddress ("%MW3");
	panel.place (button, "ExtPushButton", 140, 90);
	connect ();
	// At rest only the Off bitmap is drawn.
	assertEquals (Arrays.asList ("GreenButton05_Off.png"), paint (button).images);

	// The press runs on its own thread for the same reason as in the PushButton test: it blocks
	// through the reset delay.
	Thread press = new Thread (() -> button.dispatchEvent (
		new MouseEvent (button, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
	press.start ();
	waitFor ("value written", () -> word ("%MW3") == 1);
	// While the press is held, before the reset, the On bitmap shows.
	assertEquals (Arrays.asList ("GreenButton05_On.png"), paint (button).images);
	press.join (3000);
	// After join, the reset value 0 has been written.
	assertEquals (0, word ("%MW3"));
	// Only the release brings back the Off bitmap; the reset write alone does not.
	button.dispatchEvent (new MouseEvent (button, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
	assertEquals (Arrays.asList ("GreenButton05_Off.png"), paint (button).images);

	assertArrayEquals (new short[] {0}, pressOnAnotherServer (button, button, "%MW3", 1));
}

// ----- bargraphs and bitmap widgets -----

@Test
public void bargraphsFollowThePlcValueMappedFromMinValueMaxValue () throws Exception
{
	// Each bargraph gets its own word, %MW4, %MW5 and %MW6.
	ExtBargraph[] bars = {new ExtBargraph (), new ExtBargraphCarre (), new ExtBargraphStrie ()};
	for (int i = 0; i < bars.length; i++)
	{
		bars [i].setMaxValue (1200);
		bars [i].setMinValue (200);
		bars [i].setAddress ("%MW" + (4 + i));
		panel.place (bars [i], bars [i].getClass ().getSimpleName (), 80, 150);
		// 450 in 200..1200 gives (450 − 200) / 1000 × 100 = 25.
		put ("%MW" + (4 + i), 450);
	}
	connect ();
	for (ExtBargraph bar : bars)
		waitFor (bar.getClass ().getSimpleName (), () -> bar.getValue () == 25f);
	// Past maxValue the bar stays full.
	for (int i = 0; i < bars.length; i++)
		put ("%MW" + (4 + i), 5000);
	for (ExtBargraph bar : bars)
		waitFor (bar.getClass ().getSimpleName () + " full", () -> bar.getValue () == 100f);
}

/** One of each bitmap widget, on %MW7..%MW11 or all on the given address. */
private Component[] bitmapWidgets (String address)
{
	ExtIndicatorLight light = new ExtIndicatorLight ();
	// With a null address each widget gets its own word from %MW7 to %MW11, and otherwise all five
	// share the given one.
	light.setAddress (address != null ? address : "%MW7");
	ExtMotor motor = new ExtMotor ();
	motor.setAddress (address != null ? address : "%MW8");
	ExtPipe pipe = new ExtPipe ();
	pipe.setAddress (address != null ? address : "%MW9");
	ExtValve valve = new ExtValve ();
	valve.setAddress (address != null ? address : "%MW10");
	GenericImage image = new GenericImage ();
	// The choices map value 1 to GreenLamp05_On.png and value 2 to VAN_HB1_On.png.
	image.setChoices (new Choices (new long[] {1, 2}, new String[] {"GreenLamp05_On.png", "VAN_HB1_On.png"}));
	image.setAddress (address != null ? address : "%MW11");
	Component[] beans = {light, motor, pipe, valve, image};
	for (Component bean : beans)
		panel.place (bean, bean.getClass ().getSimpleName (), 130, 100);
	return beans;
}

@Test
public void bitmapWidgetsShowTheBitmapOfThePlcValue () throws Exception
{
	Component[] beans = bitmapWidgets (null);
	// value, bitmap, value, bitmap... in turn
	String[] steps = {
		"1 GreenLamp05_On.png 0 GreenLamp05_Off.png",
		"1 Motor_On.png 2 Motor_Default.png 0 Motor_Off.png",
		"1 PIPE3_L_On.png 0 PIPE3_L_Off.png",
		"1 VAN_HB1_On.png 0 VAN_HB1_Off.png",
		// A value with no choice shows Default.png.
		"1 GreenLamp05_On.png 2 VAN_HB1_On.png 3 Default.png"};
	connect ();
	for (int i = 0; i < beans.length; i++)
	{
		// Even indexes hold the value to put and odd indexes the bitmap expected for it.
		String[] step = steps [i].split (" ");
		for (int s = 0; s < step.length; s += 2)
		{
			Component bean = beans [i];
			String bitmap = step [s + 1];
			// Widget i sits on %MW(7 + i), which matches bitmapWidgets' own addresses.
			put ("%MW" + (7 + i), Integer.parseInt (step [s]));
			// Repaints on every poll, because the bitmap changes only after the poller delivers
			// the value.
			waitFor (bean.getName () + " " + step [s] + " shows " + bitmap,
				() -> paint (bean).images.equals (Arrays.asList (bitmap)));
		}
	}
}

@Test
public void bitmapWidgetsInErrorShowDefaultPng () throws Exception
{
	// The flag is set before the widgets are placed and connected; stop clears it afterwards.
	GdeTopPanel.bWidgeterror = true;
	// All five widgets share %MW70000, an address the test expects to put them in error.
	Component[] beans = bitmapWidgets ("%MW70000");
	connect ();
	for (Component bean : beans)
	{
		// The host's status poll: the Ext widgets take their error state in isErrorStatus.
		waitFor (bean.getName () + " in error", () -> ((GraphicalObject) bean).isErrorStatus ());
		assertEquals (bean.getName (), Arrays.asList ("Default.png"), paint (bean).images);
	}
}

@Test
public void flashingLightsBlinkWhileTheyShowOn () throws Exception
{
	// Inverted, the value 0 shows on: the flasher repaints the light.
	final int[] repaints = {0};
	// Overriding repaint turns each flash into a count instead of a real redraw.
	ExtIndicatorLight light = new ExtIndicatorLight ()
	{
		public void repaint ()
		{
			repaints [0]++;
		}
	};
	// The light is never connected, so its value stays 0, and inversion makes 0 show on.
	light.setInputInverted (true);
	light.setFlashInterval (200);
	panel.place (light, "ExtIndicatorLight", 130, 100);
	paint (light);
	// Clears repaints counted during placement and the first paint, so only flasher repaints are
	// counted.
	repaints [0] = 0;
	waitFor ("light repainted", () -> repaints [0] > 0);
	// An interval of 0 and one more paint end the flashing before the pipe and valve are tried.
	light.setFlashInterval (0);
	paint (light);

	// The pipe's and the valve's on word turns to the background colour and back.
	ExtPipe pipe = new ExtPipe ();
	pipe.setOnWord ("ON");
	pipe.setOnWordForeground (Color.red);
	pipe.setFlashInterval (200);
	pipe.setPlcValue (1);
	ExtValve valve = new ExtValve ();
	valve.setOnWord ("ON");
	valve.setOnWordForeground (Color.red);
	valve.setFlashInterval (200);
	valve.setPlcValue (1);
	for (Component bean : new Component[] {pipe, valve})
	{
		bean.setBackground (Color.white);
		panel.place (bean, bean.getClass ().getSimpleName (), 130, 100);
		List<Color> shown = new ArrayList<> ();
		waitFor (bean.getName () + " blinks", () -> {
			Drawn drawn = paint (bean);
			// Records the colour of the "ON" string on each paint until both red and the white
			// background have been seen.
			shown.add (drawn.colors.get (drawn.text.indexOf ("ON")));
			return shown.contains (Color.red) && shown.contains (Color.white);
		});
	}
	pipe.setFlashInterval (0);
	valve.setFlashInterval (0);
	paint (pipe);
	paint (valve);
}

@Test
public void aNewValueRedrawsTheBitmapUnderTheNewWord () throws Exception
{
	// Their getGraphics is the one a displayed widget gives.
	final Drawn drawn = new Drawn ();
	// Overriding getGraphics records any drawing a widget does outside paint when its value is
	// set; all three share one Drawn.
	ExtMotor motor = new ExtMotor ()
	{
		public Graphics getGraphics ()
		{
			return recorder (drawn, this);
		}
	};
	ExtPipe pipe = new ExtPipe ()
	{
		public Graphics getGraphics ()
		{
			return recorder (drawn, this);
		}
	};
	ExtValve valve = new ExtValve ()
	{
		public Graphics getGraphics ()
		{
			return recorder (drawn, this);
		}
	};
	motor.setPlcValue (1);
	pipe.setPlcValue (1);
	valve.setPlcValue (1);
	// The order follows the setPlcValue calls, so each new value drew its On bitmap immediately.
	assertEquals (Arrays.asList ("Motor_On.png", "PIPE3_L_On.png", "VAN_HB1_On.png"), drawn.images);
}

@Test
public void extStaticShowsItsImageAndText () throws Exception
{
	ExtStatic extStatic = new ExtStatic ();
	extStatic.setLabel ("Tank 1");
	extStatic.setBitmap ("VAN_HB1_On.png");
	panel.place (extStatic, "ExtStatic", 130, 100);
	Drawn drawn = paint (extStatic);
	// Exactly one image and one string show that the bitmap and the label are each drawn once.
	assertEquals (Arrays.asList ("VAN_HB1_On.png"), drawn.images);
	assertEquals (Arrays.asList ("Tank 1"), drawn.text);
}

// ----- bitmap-name editors -----

@Test
public void bitmapEditorsOfferTheNamesListedForTheirWidget () throws Exception
{
	// Each loader is a FormatBitmap whose tags are the bitmap names it offers.
	Class[] editors = {ExtIndicatorLightLoader.class, ExtMotorLoader.class, ExtPipeLoader.class,
		ExtValveLoader.class, ExtPushButtonLoader.class, ExtMeterLoader.class, ExtDisplayLinkLoader.class};
	String[] names = {
		"GreenLamp05_Off.png GreenLamp05_On.png",
		"Motor_Off.png Motor_On.png Motor_Default.png",
		"PIPE3_L_Off.png PIPE3_L_On.png",
		"VAN_HB1_Off.png VAN_HB1_On.png",
		"GreenButton05_Off.png GreenButton05_On.png",
		"Vumeter_1_180.png",
		"Button.gif"};
	for (int i = 0; i < editors.length; i++)
	{
		// The tags are static: read them before the next editor is made.
		String[] tags = ((FormatBitmap) editors [i].getDeclaredConstructor ().newInstance ()).getTags ();
		assertEquals (editors [i].getSimpleName (), Arrays.asList (names [i].split (" ")), Arrays.asList (tags));
		for (String tag : tags)
			assertNotNull (tag, getClass ().getResource (ExtConfig.IMG_ROOT + tag));
	}
}
}
