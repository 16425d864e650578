package com.prinofen.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.BeanErrorHandler;
import com.prinofen.gde.GraphicalObject;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;

/**
 * Sliders and selectors against the in-memory PLC: user moves write, PLC values move the
 * control without writing back, bad selector values are reported, input is gated.
 * The H/V beans hold AWT Scrollbars and need a display; the rotary ones run headless.
 */
public class SlidersSelectorsTest
{
	static final String ADDR = "%MW10";

	/** The host panel that receives the selectors' read errors. */
	static class Host extends Panel implements BeanErrorHandler
	{
		/**
		 * Synchronized, as reports arrive while the test thread polls the list.
		 */
		final List<String> errors = Collections.synchronizedList (new ArrayList<String> ());

		public void reportReadError (String source, String msg)
		{
			errors.add (source + " " + msg);
		}
	}

	/** A rotary selector that paints into an image, as it would on screen. */
	static class ShownRSelector extends RSelector
	{
		public Graphics getGraphics ()
		{
			// A fresh 300 by 300 image on each call.
			return new BufferedImage (300, 300, BufferedImage.TYPE_INT_RGB).createGraphics ();
		}
	}

	CommBeanSupport comm = new CommBeanSupport ();
	Host host = new Host ();

	@After
	public void stopComm ()
	{
		comm.stop ();
	}

	// ----- helpers -----

	/** Puts the bean on %MW10 in the host, connected, with input enabled. */
	<T extends Component & GraphicalObject> T connect (T bean)
	{
		// The host is both parent and event source, and is the BeanErrorHandler the selectors
		// report to.
		host.add (bean);
		setAddress (bean);
		bean.setSize (200, 200);
		bean.doLayout ();
		bean.serverChanged (new ServerChangeEvent (host, comm));
		bean.enableUserInput ();
		return bean;
	}

	/** Connects the bean, presets %MW10 to initial and starts polling. */
	<T extends Component & GraphicalObject> T bind (T bean, int initial)
	{
		// Preset before polling starts, so the first poll carries the initial value.
		comm.write (ADDR, new short[] { (short) initial });
		connect (bean);
		comm.start ();
		return bean;
	}

	/** The beans have no common address setter. */
	static void setAddress (Component bean)
	{
		try
		{
			bean.getClass ().getMethod ("setAddress", String.class).invoke (bean, ADDR);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError (e);
		}
	}

	short plc ()
	{
		return comm.read (ADDR, 1)[0];
	}

	static void await (String what, BooleanSupplier cond) throws InterruptedException
	{
		// 60 checks of 100 ms each: about 6 s.
		for (int i = 0; i < 60 && !cond.getAsBoolean (); i++)
			Thread.sleep (100);
		assertTrue (what, cond.getAsBoolean ());
	}

	/** The user's move of a scrollbar: the bar takes the value, then fires to its listeners. */
	static void userMoves (Scrollbar bar, int raw)
	{
		bar.setValue (raw);
		bar.dispatchEvent (new AdjustmentEvent (bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
			AdjustmentEvent.TRACK, raw));
	}

	/** The user's quarter turn clockwise of a knob drawn on owner. */
	static void userTurns (Component owner, Knob knob)
	{
		int cx = (int) knob.cx, cy = (int) knob.cy;
		// Pressed 10 px above the centre and dragged to 10 px right of it: a quarter turn
		// clockwise, since screen y grows downward.
		owner.dispatchEvent (new MouseEvent (owner, MouseEvent.MOUSE_PRESSED, 0, 0, cx, cy - 10, 1, false));
		owner.dispatchEvent (new MouseEvent (owner, MouseEvent.MOUSE_DRAGGED, 0, 0, cx + 10, cy, 0, false));
		owner.dispatchEvent (new MouseEvent (owner, MouseEvent.MOUSE_RELEASED, 0, 0, cx + 10, cy, 1, false));
	}

	static void assumeDisplay ()
	{
		Assume.assumeFalse (GraphicsEnvironment.isHeadless ());
	}

	static final Choices CHOICES = new Choices (new long[] { 10, 20, 30 }, new String[] { "Lo", "Mid", "Hi" });

	// ----- sliders -----

	/** The slider follows the PLC without an AdjustmentEvent, then a turn writes the mapped value. */
	@Test
	public void rSliderFollowsPlcAndTurnWrites () throws Exception
	{
		RSlider s = new RSlider ();
		s.setMaxValue (1000);
		List<AdjustmentEvent> echoes = new ArrayList<AdjustmentEvent> ();
		s.addAdjustmentListener (e -> echoes.add (e));
		bind (s, 400);
		// 400 of 0..1000 shows as 40.
		await ("knob follows the PLC", () -> s.getValue () == 40f);
		// A PLC update fires no AdjustmentEvent, so nothing is written back.
		assertTrue (echoes.isEmpty ());

		userTurns (s, (CircularSlider) s.getSlider ());
		float pos = s.getValue ();
		assertTrue (pos > 40);
		// The 0..100 position times 10 gives the 0..1000 word.
		assertEquals (Math.round (pos * 10), plc ());
	}

	@Test
	public void hvSlidersFollowPlcAndMoveWrites () throws Exception
	{
		assumeDisplay ();
		HSlider h = new HSlider ();
		VSlider v = new VSlider ();
		List<AdjustmentEvent> echoes = new ArrayList<AdjustmentEvent> ();
		for (SliderGui s : new SliderGui[] { h, v })
			s.addAdjustmentListener (e -> echoes.add (e));
		h.setMaxValue (1000);
		v.setMaxValue (1000);
		// Connected without starting; bind starts the PLC for both.
		connect (v);
		bind (h, 400);
		await ("bars follow the PLC", () -> h.getValue () == 40f && v.getValue () == 40f);
		assertTrue (echoes.isEmpty ());

		userMoves ((Scrollbar) h.getSlider (), 25000);	// EU 25 of 0..100
		// 25 of 0..100 onto 0..1000 is 250.
		assertEquals (250, plc ());
		await ("the other bar follows", () -> v.getValue () == 25f);
		userMoves ((Scrollbar) v.getSlider (), 25000);	// vertical: the top is the maximum
		// 25000 measured from the top is 75 of 0..100, which writes 750.
		assertEquals (750, plc ());
	}

	// ----- selectors -----

	/**
	 * A choice moves the selector without an ItemEvent; a value that is no choice is reported
	 * and leaves it there.
	 */
	void followsPlcAndReportsBadValue (SelectorGui... selectors) throws Exception
	{
		List<ItemEvent> echoes = new ArrayList<ItemEvent> ();
		for (SelectorGui s : selectors)
			s.addItemListener (e -> echoes.add (e));
		comm.start ();
		// 20 is the middle choice.
		await ("selectors follow the PLC", () -> Arrays.stream (selectors).allMatch (s -> s.getSelectedValue () == 20));
		assertTrue (echoes.isEmpty ());
		assertTrue (host.errors.isEmpty ());

		// 25 is no choice.
		comm.write (ADDR, new short[] { 25 });
		// One report per selector.
		await ("bad value reported", () -> host.errors.size () == selectors.length);
		// The expected text comes from the widgets' own strings, so the check works in any
		// language.
		String bad = WidgetStrings.getFormattedString ("BAD_SELECTOR_INIT", new Object[] { "25" });
		for (String report : host.errors)
			assertTrue (report, report.contains (ADDR) && report.endsWith (bad));
		for (SelectorGui s : selectors)
			assertEquals (20, s.getSelectedValue ());
	}

	<T extends SelectorGui & GraphicalObject> T connectSelector (T s)
	{
		s.setChoices (CHOICES);
		return connect (s);
	}

	@Test
	public void rSelectorFollowsPlcAndTurnWrites () throws Exception
	{
		// Written before connecting; followsPlcAndReportsBadValue starts the polling.
		comm.write (ADDR, new short[] { 20 });
		ShownRSelector s = connectSelector (new ShownRSelector ());
		followsPlcAndReportsBadValue (s);

		userTurns (s, (CircularSelector) s.getSelector ());
		// A quarter turn moves from Mid to Hi.
		assertEquals (30, s.getSelectedValue ());
		assertEquals (30, plc ());
	}

	/** A turn before the selector is shown selects and tells the listeners; nothing is painted. */
	@Test
	public void unshownRSelectorTurnSelects ()
	{
		RSelector s = connectSelector (new RSelector ());
		List<ItemEvent> told = new ArrayList<ItemEvent> ();
		s.addItemListener (e -> told.add (e));
		userTurns (s, (CircularSelector) s.getSelector ());
		// Never polled, the turn still selects and fires exactly one ItemEvent.
		assertEquals (20, s.getSelectedValue ());
		assertEquals (1, told.size ());
	}

	@Test
	public void hvSelectorsFollowPlcAndMoveWrites () throws Exception
	{
		assumeDisplay ();
		comm.write (ADDR, new short[] { 20 });
		HSelector h = connectSelector (new HSelector ());
		VSelector v = connectSelector (new VSelector ());
		followsPlcAndReportsBadValue (h, v);

		// Position 0 is the first choice, 10.
		userMoves ((Scrollbar) h.getSelector (), 0);
		assertEquals (10, plc ());
		await ("the other selector follows", () -> v.getSelectedValue () == 10);
		// Position 2 is the third choice, 30.
		userMoves ((Scrollbar) v.getSelector (), 2);
		assertEquals (30, plc ());
	}

	// ----- input gating -----

	/** Off when connected but not enabled, on once enabled, off again without a connection. */
	<T extends Component & GraphicalObject> void gated (T bean, Object part)
	{
		// The H/V beans hold a Component; the rotary ones hold a Knob.
		BooleanSupplier partOn = () -> part instanceof Component
			? ((Component) part).isEnabled () : ((Knob) part).isEnabled ();
		host.add (bean);
		bean.serverChanged (new ServerChangeEvent (host, comm));
		assertFalse (bean.isEnabled () || partOn.getAsBoolean ());
		bean.enableUserInput ();
		assertTrue (bean.isEnabled () && partOn.getAsBoolean ());
		// A null PLC means no connection.
		bean.serverChanged (new ServerChangeEvent (host, null));
		assertFalse (bean.isEnabled () || partOn.getAsBoolean ());
	}

	@Test
	public void rotaryInputGated ()
	{
		RSlider s = new RSlider ();
		gated (s, s.getSlider ());
		RSelector r = new RSelector ();
		gated (r, r.getSelector ());
	}

	@Test
	public void linearInputGated ()
	{
		assumeDisplay ();
		HSlider hs = new HSlider ();
		gated (hs, hs.getSlider ());
		VSlider vs = new VSlider ();
		gated (vs, vs.getSlider ());
		HSelector h = new HSelector ();
		gated (h, h.getSelector ());
		VSelector v = new VSelector ();
		gated (v, v.getSelector ());
	}

	@Test
	public void disabledTurnWritesNothing () throws Exception
	{
		RSlider s = bind (new RSlider (), 7);
		await ("knob follows the PLC", () -> s.getValue () == 7f);
		s.disableUserInput ();
		userTurns (s, (CircularSlider) s.getSlider ());
		// Neither the knob nor the word changes.
		assertEquals (7f, s.getValue (), 0f);
		assertEquals (7, plc ());
	}

	// ----- rules -----

	/** minValue..maxValue maps linearly onto the slider range; PLC values outside pin an end. */
	@Test
	public void sliderValueMapping ()
	{
		RSlider s = new RSlider ();
		s.setMaxValue (500);
		s.setMinValue (-500);
		s.slide (250);
		// (250 + 500) / 1000 × 100 = 75.
		assertEquals (75f, s.getValue (), 0.001f);
		s.slide (-9000);
		assertEquals (0f, s.getValue (), 0f);
		s.slide (9000);
		assertEquals (100f, s.getValue (), 0f);
		// Clamped to -32768.
		s.setMinValue (-1e6f);	// INT range
		assertEquals (-32768f, s.getMinValue (), 0f);
	}

	/** A list scale of a single choice paints, as RList does. */
	@Test
	public void oneLabelListScalesPaint ()
	{
		Graphics g = new BufferedImage (100, 100, BufferedImage.TYPE_INT_RGB).createGraphics ();
		for (ListScale scale : new ListScale[] { new HList (), new VList () })
		{
			scale.setLabels (new String[] { "Only" });
			scale.setBounds (new java.awt.Rectangle (0, 0, 100, 100));
			scale.paint (g);
		}
	}

	/** While the user moves a control, PLC values are held and the last one comes ~1 s later. */
	@Test
	public void holdOffWhileInputActive () throws Exception
	{
		// Synchronized, as the held value arrives later on another thread.
		final List<Number> got = Collections.synchronizedList (new ArrayList<Number> ());
		InputSupport support = new InputSupport (v -> got.add (v));
		// Without a pending update, input passes straight through.
		support.input (1);
		assertEquals (1, got.size ());
		// This starts the hold-off.
		support.updateNotify ();
		support.input (2);
		support.input (3);
		Thread.sleep (300);
		assertEquals (1, got.size ());
		await ("held value delivered", () -> got.size () == 2);
		// Only the last held value is delivered; 2 is dropped.
		assertEquals (3, got.get (1));
	}
}
