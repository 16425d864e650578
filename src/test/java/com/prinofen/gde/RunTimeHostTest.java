/*
 * Runs widgets in a GdeTopPanel joined to a CommBeanSupport, as at run time: each test builds a
 * panel with display, places widgets, connects, drives PLC values with panel.command, and polls
 * with waitFor until the widget shows them. The anonymous panel records loadDisplay and
 * showDocument requests in asked instead of acting on them, so the link tests can check what was
 * requested. After each test, stop disconnects only if the comm bean was started. Tests that build
 * an ExtLiveText are skipped on a headless system.
 */
package com.prinofen.gde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.widgets.DisplayLink;
import com.prinofen.widgets.ExtDisplayLink;
import com.prinofen.widgets.ExtLiveText;
import com.prinofen.widgets.LiveText;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/** The run-time jobs of the example display, joined as GdeTopPanel.main joins them. */
public class RunTimeHostTest
{
	/**
	 * Shared by every display call in one test, so the link test collects the requests of both
	 * modes in one list.
	 */
	private final List<String> asked = new ArrayList<String> ();
	private CommBeanSupport comm = new CommBeanSupport ();
	private GdeTopPanel panel;

	/**
	 * Each call replaces panel but reuses comm, which gets GdeTopPanel's lookup before the panel
	 * is built.
	 */
	private GdeTopPanel display (boolean editMode)
	{
		comm.setVarLookup (GdeTopPanel.lookup ());
		panel = new GdeTopPanel (editMode)
		{
			public void loadDisplay (String name)
			{
				asked.add ("load " + name);
			}

			public void showDocument (String link, boolean newWindow)
			{
				asked.add ("show " + link);
			}
		};
		return panel;
	}

	/**
	 * Tests that never call connect, such as the link tests, leave comm unstarted and are not
	 * disconnected.
	 */
	@After
	public void stop ()
	{
		if (panel != null && comm.isStarted ())
			panel.disconnect ();
	}

	/**
	 * Checks the condition up to 60 times with 50 ms between checks, about 3 seconds, then asserts
	 * it once more, so a late true still passes and a never-true fails as "timed out".
	 */
	static void waitFor (Callable<Boolean> condition) throws Exception
	{
		for (int i = 0; i < 60 && !condition.call (); i++)
			Thread.sleep (50);
		assertTrue ("timed out", condition.call ());
	}

	@Test
	public void liveTextShowsThePlcStringAndItsNewText () throws Exception
	{
		display (false);
		final LiveText text = new LiveText ();
		text.setMaxLength ((short) 16);
		text.setAddress ("%MW100");
		panel.place (text, "LiveText", 160, 30);
		panel.connect (comm);
		// The command is answered "ok" when accepted; the widget then sees the string only after
		// the monitor reports, hence the wait.
		assertEquals ("ok", panel.command ("%MW100=\"HELLO\""));
		waitFor (() -> "HELLO".equals (text.getValue ()));
		panel.command ("%MW100=\"BYE\"");
		waitFor (() -> "BYE".equals (text.getValue ()));
		assertFalse (text.isErrorStatus ());
	}

	@Test
	public void extLiveTextShowsThePlcStringAndWritesWhatIsTyped () throws Exception
	{
		assumeFalse (GraphicsEnvironment.isHeadless ());
		display (false);
		final ExtLiveText text = new ExtLiveText ();
		text.setAddress ("%MW120");
		panel.place (text, "ExtLiveText", 220, 60);
		panel.connect (comm);
		panel.command ("%MW120=\"WORLD\"");
		waitFor (() -> "WORLD".equals (text.getValue ()));
		text.input.setText ("TYPED");
		text.actionPerformed (new ActionEvent (text.input, ActionEvent.ACTION_PERFORMED, "TYPED"));
		// The typed text reaches the PLC word at once on actionPerformed, before the widget's own
		// value is updated from the monitor.
		assertEquals ((short) 0x5459, comm.read ("%MW120", 1)[0]);
		waitFor (() -> "TYPED".equals (text.getValue ()));
		assertFalse (text.isErrorStatus ());

		// A repaint keeps what is typed and not yet set; a new PLC string replaces it.
		Graphics g = new BufferedImage (1, 1, BufferedImage.TYPE_INT_RGB).getGraphics ();
		text.paint (g);
		text.input.setText ("UNSENT");
		text.paint (g);
		assertEquals ("UNSENT", text.input.getText ());
		panel.command ("%MW120=\"NEW\"");
		waitFor (() -> "NEW".equals (text.getValue ()));
		text.paint (g);
		assertEquals ("NEW", text.input.getText ());
	}

	@Test
	public void extLiveTextOnWordsReadsTwoCharactersAWord () throws Exception
	{
		assumeFalse (GraphicsEnvironment.isHeadless ());
		display (false);
		// Not in the lookup, so words: 16 characters are the PLC's last 8 words.
		final ExtLiveText text = new ExtLiveText ();
		text.setAddress ("%MW65528");
		panel.place (text, "ExtLiveText", 220, 60);
		panel.connect (comm);
		panel.command ("%MW65528=\"WORDS\"");
		waitFor (() -> "WORDS".equals (text.getValue ()));
		assertFalse (text.isErrorStatus ());
	}

	/**
	 * Sends a pointer entry at (1, 1) before the click, which carries the given modifiers.
	 */
	private static void click (Component link, int modifiers)
	{
		link.dispatchEvent (new MouseEvent (link, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
		link.dispatchEvent (new MouseEvent (link, MouseEvent.MOUSE_CLICKED, 0, modifiers, 1, 1, 1, false));
	}

	@Test
	public void linksAskTheHostForADisplayOrADocumentOnlyInRunMode ()
	{
		// Both modes place and click the same two links, but only two requests are expected, so
		// the edit-mode clicks must ask nothing; a shift-click on ExtDisplayLink still asks for
		// the document.
		for (boolean editMode : new boolean[] {false, true})
		{
			display (editMode);
			DisplayLink link = new DisplayLink ();
			link.setLink ("display2");
			panel.place (link, "DisplayLink", 120, 30);
			ExtDisplayLink extLink = new ExtDisplayLink ();
			extLink.setLink ("docs/manual.html");
			panel.place (extLink, "ExtDisplayLink", 120, 60);
			click (link, 0);
			click (extLink, MouseEvent.SHIFT_DOWN_MASK);
		}
		assertEquals ("[load display2, show docs/manual.html]", asked.toString ());
	}

	@Test
	public void theParentShowsAHandOnlyWhileThePointerIsOnALink ()
	{
		display (false);
		DisplayLink link = new DisplayLink ();
		link.setLink ("display2");
		panel.place (link, "DisplayLink", 120, 30);
		ExtDisplayLink extLink = new ExtDisplayLink ();
		extLink.setLink ("display3");
		panel.place (extLink, "ExtDisplayLink", 120, 60);
		// Entering and moving over each link sets the parent panel's cursor to a hand; leaving at
		// x = 300, off the link, restores the default cursor.
		for (Component c : new Component[] {link, extLink})
		{
			c.dispatchEvent (new MouseEvent (c, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
			c.dispatchEvent (new MouseEvent (c, MouseEvent.MOUSE_MOVED, 0, 0, 2, 2, 0, false));
			assertEquals (Cursor.HAND_CURSOR, panel.getCursor ().getType ());
			c.dispatchEvent (new MouseEvent (c, MouseEvent.MOUSE_EXITED, 0, 0, 300, 2, 0, false));
			assertEquals (Cursor.DEFAULT_CURSOR, panel.getCursor ().getType ());
		}
	}

	@Test
	public void aWidgetOnAnAddressThePlcDoesNotHoldReportsAnError () throws Exception
	{
		display (false);
		final LiveText text = new LiveText ();
		// The status text names the address the PLC does not hold.
		text.setAddress ("%MW70000");
		panel.place (text, "BadAddress", 160, 30);
		panel.connect (comm);
		waitFor (() -> text.isErrorStatus ());
		assertEquals ("bad address %MW70000", text.getStatus ());
	}
}
