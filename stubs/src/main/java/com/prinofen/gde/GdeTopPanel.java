// Stand-in for the display editor's top display panel, written for this project: it holds one
// display of the widgets, binds them to the in-memory PLC and drives them as the host does. Its
// main is the example: run mode, or edit mode with --edit. Lines typed on standard input put
// values into the PLC: "%MW10=5", "%MW100=\"HELLO\"", "%MW10" (read), "status".
package com.prinofen.gde;

import com.prinofen.factorycast.CommBeanSupport;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.factorycast.SetNumber;
import com.prinofen.factorycast.SetString;
import com.prinofen.vars.VarInfo;
import com.prinofen.widgets.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class GdeTopPanel extends Panel implements GdeInterface, BeanErrorHandler
{
	/** When set, an Ext widget in error shows Default.png. */
	public static boolean bWidgeterror;

	private final boolean editMode;
	private CommBeanSupport comm;
	private Label statusLine;
	private final Map<Component, String> shownStatus = new HashMap<Component, String> ();
	private int nextX = 10, nextY = 10, rowHeight;

	public GdeTopPanel (boolean editMode)
	{
		super (null);
		this.editMode = editMode;
	}

	public boolean isEditMode ()
	{
		return editMode;
	}

	public void showDocument (String link, boolean newWindow)
	{
		System.out.println ("showDocument " + link + (newWindow ? " (new window)" : ""));
	}

	public void loadDisplay (String name)
	{
		System.out.println ("loadDisplay " + name);
	}

	public void reportReadError (String source, String msg)
	{
		System.err.println (source + " " + msg);
		if (statusLine != null)
			statusLine.setText (source + " " + msg);
	}

	/** Names the bean, places it in the next free spot of the display and adds it. */
	public void place (Component bean, String name, int width, int height)
	{
		bean.setName (name);
		if (nextX + width > 1190)
		{
			nextX = 10;
			nextY += rowHeight + 10;
			rowHeight = 0;
		}
		// Added first, so that on a shown display the bean's parts have their peers, and so their
		// sizes, when it takes its bounds.
		add (bean);
		bean.setBounds (nextX, nextY, width, height);
		nextX += width + 10;
		rowHeight = Math.max (rowHeight, height);
	}

	/** Binds every bean to the comm, enables input in run mode and starts the comm. */
	public void connect (CommBeanSupport comm)
	{
		this.comm = comm;
		ServerChangeEvent event = new ServerChangeEvent (this, comm);
		for (Component c : getComponents ())
			if (c instanceof GraphicalObject)
				((GraphicalObject) c).serverChanged (event);
		for (Component c : getComponents ())
			if (!editMode && c instanceof GraphicalObject)
				((GraphicalObject) c).enableUserInput ();
			else if (editMode)
				// A disabled component hears no clicks: in edit mode each stays enabled for the
				// designer's clicks, its input off, since enableUserInput is never called.
				c.setEnabled (true);
		// ExtLiveText picks its string or word monitor from the lookup inside setAddress.
		for (Component c : getComponents ())
			if (c instanceof ExtLiveText)
				((ExtLiveText) c).setAddress (((ExtLiveText) c).getAddress ());
		comm.start ();
	}

	/** Reads every bean's status and reports each change. */
	public void pollStatus ()
	{
		for (Component c : getComponents ())
			if (c instanceof GraphicalObject)
			{
				GraphicalObject bean = (GraphicalObject) c;
				String status = (bean.isErrorStatus () ? "error: " : "") + bean.getStatus ();
				if (!status.equals (shownStatus.put (c, status)))
				{
					if (bean.isErrorStatus ())
						reportReadError (c.getName () + ":", status);
					c.repaint ();
				}
			}
	}

	/** Disables input, unbinds every bean and stops the comm. */
	public void disconnect ()
	{
		ServerChangeEvent event = new ServerChangeEvent (this, null);
		for (Component c : getComponents ())
			if (c instanceof GraphicalObject)
				((GraphicalObject) c).disableUserInput ();
		for (Component c : getComponents ())
			if (c instanceof GraphicalObject)
				((GraphicalObject) c).serverChanged (event);
		comm.stop ();
	}

	/** Runs one console line against the PLC and returns the answer. */
	String command (String line)
	{
		try
		{
			if (line.equals ("status"))
			{
				StringBuilder out = new StringBuilder ();
				for (Component c : getComponents ())
					if (c instanceof GraphicalObject)
						out.append (c.getName ()).append (": ")
							.append (((GraphicalObject) c).isErrorStatus () ? "error " : "")
							.append (((GraphicalObject) c).getStatus ()).append ('\n');
				return out.toString ();
			}
			int eq = line.indexOf ('=');
			if (eq < 0)
				return line + " = " + comm.read (line, 1)[0];
			String address = line.substring (0, eq).trim ();
			String text = line.substring (eq + 1).trim ();
			if (text.startsWith ("\""))
			{
				text = text.substring (1, text.length () - (text.endsWith ("\"") && text.length () > 1 ? 1 : 0));
				SetString setter = new SetString ();
				setter.serverChanged (new ServerChangeEvent (this, comm));
				setter.setAddress (address);
				setter.setQuantity ((short) text.length ());
				setter.setValue (text);
				setter.sendValues ();
			}
			else
			{
				SetNumber setter = new SetNumber (comm.getServer ());
				setter.setAddress (address);
				VarInfo info = comm.getVarLookup ().get (setter.getAddress ());
				if (info != null)
					setter.setDatatype (info.getDataType ());
				setter.setValue (text.indexOf ('.') >= 0 ? (Number) Float.valueOf (text) : (Number) Long.valueOf (text));
				setter.sendValues ();
			}
			return "ok";
		}
		catch (Exception e)
		{
			return "error: " + e.getMessage ();
		}
	}

	/** The example's variable lookup: the PLC's string variables. */
	static Map<String, VarInfo> lookup ()
	{
		Map<String, VarInfo> lookup = new HashMap<String, VarInfo> ();
		lookup.put ("%MW100", new VarInfo ((short) 9, (short) 16));
		lookup.put ("%MW120", new VarInfo ((short) 9, (short) 16));
		return lookup;
	}

	/** One of every run-time bean, each bound to its own PLC address. */
	void fillDisplay ()
	{
		LiveText liveText = new LiveText ();
		liveText.setMaxLength ((short) 16);
		liveText.setAddress ("%MW100");
		place (liveText, "LiveText", 160, 30);

		ExtLiveText extLiveText = new ExtLiveText ();
		extLiveText.setAddress ("%MW120");
		place (extLiveText, "ExtLiveText", 220, 60);

		ExtIndicatorLight badAddress = new ExtIndicatorLight ();
		badAddress.setLabel ("%MW70000");
		badAddress.setAddress ("%MW70000");
		place (badAddress, "BadAddress", 100, 60);

		DisplayLink link = new DisplayLink ();
		link.setLabel ("Display 2");
		link.setLink ("display2");
		place (link, "DisplayLink", 120, 30);

		ExtDisplayLink extLink = new ExtDisplayLink ();
		extLink.setLabel ("Manual");
		extLink.setLink ("docs/manual.html");
		place (extLink, "ExtDisplayLink", 120, 60);

		DIndicator dIndicator = new DIndicator ();
		dIndicator.setLabel ("DIndicator %MW0");
		dIndicator.setLimitHi (80);
		dIndicator.setLimitHiHi (90);
		dIndicator.setAddress ("%MW0");
		place (dIndicator, "DIndicator", 140, 70);

		DirectOutput directOutput = new DirectOutput ();
		directOutput.setLabel ("DirectOutput %MW1");
		directOutput.setMinValue (0);
		directOutput.setMaxValue (1000);
		directOutput.setAddress ("%MW1");
		place (directOutput, "DirectOutput", 160, 70);

		PushButton pushButton = new PushButton ();
		pushButton.setLabel ("PushButton %MW2");
		pushButton.setValues (new Number[] {Integer.valueOf (1)});
		pushButton.setResetValues (new Number[] {Integer.valueOf (0)});
		pushButton.setResetDelay (1000);
		pushButton.setAddress ("%MW2");
		place (pushButton, "PushButton", 140, 70);

		ExtPushButton extPushButton = new ExtPushButton ();
		extPushButton.setLabel ("ExtPushButton %MW3");
		extPushButton.setValues (new Number[] {Integer.valueOf (1)});
		extPushButton.setResetValues (new Number[] {Integer.valueOf (0)});
		extPushButton.setResetDelay (1000);
		extPushButton.setAddress ("%MW3");
		place (extPushButton, "ExtPushButton", 140, 90);

		ExtBargraph bargraph = new ExtBargraph ();
		bargraph.setAddress ("%MW4");
		place (bargraph, "ExtBargraph", 80, 150);
		ExtBargraphCarre bargraphCarre = new ExtBargraphCarre ();
		bargraphCarre.setAddress ("%MW5");
		place (bargraphCarre, "ExtBargraphCarre", 80, 150);
		ExtBargraphStrie bargraphStrie = new ExtBargraphStrie ();
		bargraphStrie.setAddress ("%MW6");
		place (bargraphStrie, "ExtBargraphStrie", 80, 150);

		ExtIndicatorLight extLight = new ExtIndicatorLight ();
		extLight.setLabel ("ExtIndicatorLight %MW7");
		extLight.setAddress ("%MW7");
		place (extLight, "ExtIndicatorLight", 130, 100);
		ExtMotor extMotor = new ExtMotor ();
		extMotor.setLabel ("ExtMotor %MW8");
		extMotor.setAddress ("%MW8");
		place (extMotor, "ExtMotor", 130, 100);
		ExtPipe extPipe = new ExtPipe ();
		extPipe.setLabel ("ExtPipe %MW9");
		extPipe.setAddress ("%MW9");
		place (extPipe, "ExtPipe", 130, 100);
		ExtValve extValve = new ExtValve ();
		extValve.setLabel ("ExtValve %MW10");
		extValve.setAddress ("%MW10");
		place (extValve, "ExtValve", 130, 100);
		GenericImage genericImage = new GenericImage ();
		genericImage.setLabel ("GenericImage %MW11");
		genericImage.setAddress ("%MW11");
		place (genericImage, "GenericImage", 130, 100);
		ExtStatic extStatic = new ExtStatic ();
		extStatic.setLabel ("ExtStatic");
		place (extStatic, "ExtStatic", 130, 100);

		HIndicator hIndicator = new HIndicator ();
		hIndicator.setLabel ("HIndicator %MW20");
		hIndicator.setAddress ("%MW20");
		place (hIndicator, "HIndicator", 200, 90);
		VIndicator vIndicator = new VIndicator ();
		vIndicator.setLabel ("VIndicator %MW21");
		vIndicator.setAddress ("%MW21");
		place (vIndicator, "VIndicator", 110, 200);
		Meter meter = new Meter ();
		meter.setLabel ("Meter %MW22");
		meter.setAddress ("%MW22");
		place (meter, "Meter", 180, 160);
		ExtMeter extMeter = new ExtMeter ();
		extMeter.setAddress ("%MW23");
		place (extMeter, "ExtMeter", 180, 160);
		MIndicator mIndicator = new MIndicator ();
		mIndicator.setLabel ("MIndicator %MW24");
		mIndicator.setAddress ("%MW24");
		place (mIndicator, "MIndicator", 140, 70);
		IndicatorLight light = new IndicatorLight ();
		light.setLabel ("IndicatorLight %MW25");
		light.setAddress ("%MW25");
		place (light, "IndicatorLight", 140, 70);

		Chart chart = new Chart ();
		chart.setAddress (0, "%MW30");
		chart.setAddress (1, "%MW31");
		chart.setAddress (2, "%MW32");
		place (chart, "Chart", 420, 230);

		MotorControl motor = new MotorControl ();
		motor.setLabel ("MotorControl");
		motor.getIndicator ().setAddress ("%MW40");
		motor.getTopButton ().setLabel ("Start");
		motor.getTopButton ().setValues (new Number[] {Integer.valueOf (1)});
		motor.getTopButton ().setAddress ("%MW40");
		motor.getBottomButton ().setLabel ("Stop");
		motor.getBottomButton ().setValues (new Number[] {Integer.valueOf (0)});
		motor.getBottomButton ().setAddress ("%MW40");
		place (motor, "MotorControl", 160, 230);

		HSlider hSlider = new HSlider ();
		hSlider.setLabel ("HSlider %MW50");
		hSlider.setAddress ("%MW50");
		place (hSlider, "HSlider", 220, 90);
		VSlider vSlider = new VSlider ();
		vSlider.setLabel ("VSlider %MW51");
		vSlider.setAddress ("%MW51");
		place (vSlider, "VSlider", 110, 200);
		RSlider rSlider = new RSlider ();
		rSlider.setLabel ("RSlider %MW52");
		rSlider.setAddress ("%MW52");
		place (rSlider, "RSlider", 160, 180);

		HSelector hSelector = new HSelector ();
		hSelector.setLabel ("HSelector %MW60");
		hSelector.setAddress ("%MW60");
		place (hSelector, "HSelector", 200, 90);
		VSelector vSelector = new VSelector ();
		vSelector.setLabel ("VSelector %MW61");
		vSelector.setAddress ("%MW61");
		place (vSelector, "VSelector", 120, 160);
		RSelector rSelector = new RSelector ();
		rSelector.setLabel ("RSelector %MW62");
		rSelector.setAddress ("%MW62");
		place (rSelector, "RSelector", 160, 160);
	}

	/** In edit mode a click on a bean, or on any of its parts, opens its property sheet. */
	private void listenForClicks (final Component bean, Component part)
	{
		part.addMouseListener (new MouseAdapter ()
		{
			public void mouseClicked (MouseEvent e)
			{
				PropertySheet.open ((Frame) getParent (), bean, comm.getVarLookup ());
			}
		});
		if (part instanceof Container)
			for (Component child : ((Container) part).getComponents ())
				listenForClicks (bean, child);
	}

	public static void main (String[] args)
	{
		boolean edit = args.length > 0 && args[0].equals ("--edit");
		bWidgeterror = true;
		if (edit)
			Beans.setDesignTime (true);
		final CommBeanSupport comm = new CommBeanSupport ();
		comm.setVarLookup (lookup ());

		final GdeTopPanel panel = new GdeTopPanel (edit);
		final Frame frame = new Frame (edit ? "Display (edit mode)" : "Display");
		panel.statusLine = new Label (" ");
		frame.add (panel, BorderLayout.CENTER);
		frame.add (panel.statusLine, BorderLayout.SOUTH);
		frame.setSize (1200, 900);
		frame.addNotify ();
		panel.fillDisplay ();
		if (edit)
			for (Component c : panel.getComponents ())
				panel.listenForClicks (c, c);
		frame.addWindowListener (new WindowAdapter ()
		{
			public void windowClosing (WindowEvent e)
			{
				panel.disconnect ();
				frame.dispose ();
				System.exit (0);
			}
		});
		frame.setVisible (true);
		panel.connect (comm);
		panel.command ("%MW100=\"HELLO\"");
		panel.command ("%MW120=\"WORLD\"");

		Thread poll = new Thread ()
		{
			public void run ()
			{
				while (true)
				{
					EventQueue.invokeLater (panel::pollStatus);
					try
					{
						Thread.sleep (1000);
					}
					catch (InterruptedException e)
					{
						return;
					}
				}
			}
		};
		poll.setDaemon (true);
		poll.start ();

		try
		{
			BufferedReader in = new BufferedReader (new InputStreamReader (System.in));
			for (String line; (line = in.readLine ()) != null; )
				if (line.trim ().length () > 0)
					System.out.println (panel.command (line.trim ()));
		}
		catch (Exception e)
		{
			System.err.println (e.getMessage ());
		}
	}
}
