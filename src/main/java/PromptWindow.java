import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PromptWindow implements ActionListener {
	//This will create a very simple prompt window.
	
	protected static JFrame frame;
	protected static JButton jbnOk;
	
	private LinkedList<JTextField> inputs = new LinkedList<JTextField>();
	private int[] args;
	private Macro macro;
	
	private static String OK = "Ok Pressed";
	
	private boolean fork = true;
	
	//Use listed labels and make a window with only an okay button
	public PromptWindow(String[] labels, Macro m) {
		setUpWindow(labels, m, 0, null);
	}
	
	//Use listed labels and numArgs inputs as ints and make an okay button.
	public PromptWindow(String[] labels, Macro m, int numArgs) {
		setUpWindow(labels, m, numArgs, null);
	}
	
	//Use listed labels and numArgs inputs as ints and make an okay button. Also give default values
	public PromptWindow(String[] labels, Macro m, int numArgs, int[] argDefaults) {
		setUpWindow(labels, m, numArgs, argDefaults);
	}
	
	private void setUpWindow(String[] labels, Macro m, int numArgs, int[] argDefaults) {
		//Set up the class by passing in the arguments
		macro = m;
		args = new int[numArgs];
		
		//Set the look and feel.
        JFrame.setDefaultLookAndFeelDecorated(true);

        //Create and setup the window
        frame = new JFrame("Prompt");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        
        //Set the main pane.
        JPanel mainPane = new JPanel();
        
        //Add things to the main pane
        if (labels != null)
        for (int i = 0; i < labels.length || i < numArgs; i++) {
        	if (i < labels.length) {
        		JLabel label = new JLabel(labels[i]);
        		label.setHorizontalAlignment(JLabel.LEFT);
        		mainPane.add(label);
        	}
        	
        	if (i < numArgs) {
        		String s;
        		// Missing defaults show as 0.
        		if (argDefaults != null && i < argDefaults.length) s = Integer.toString(argDefaults[i]);
        		else s = "0";
        		JTextField text = new JTextField(s, 4);
        		inputs.add(text);
        		mainPane.add(text);
        	}
        }
        
        jbnOk = new JButton("Ok");
        jbnOk.setMnemonic(KeyEvent.VK_O);
        jbnOk.setActionCommand(OK);
        jbnOk.addActionListener(this);
        mainPane.add(jbnOk);
        
        
        //Set up the main pane
        mainPane.setOpaque(true);
        
        //Make pressing enter = pressing okay
        frame.getRootPane().setDefaultButton(jbnOk);
        
        //Put the main pane in the frame
        frame.setContentPane(mainPane);
        
        //Display the window.
        frame.pack();
        frame.setVisible(true);
	}
	
	public void actionPerformed(ActionEvent e) {
		// Sized from the fields actually shown, so setArgs gets one value per field.
		int numArgs = this.inputs.size();
		int[] args = new int[numArgs];
		if (e.getActionCommand().equals(this.OK)) {
			for (int i = 0; i < numArgs; i++) {
				// Non-numeric text throws here, before setArgs, and the window stays open.
				args[i] = Integer.parseInt(inputs.get(i).getText());
			}
			
			//Set the arguments in the macro and close the window
			macro.setArgs(args);
			// setArgs comes before run so the macro sees the values when it resumes.
			frame.dispose();
			
			// fork is always true, so the macro always resumes on a new thread.
			if (fork) {
				//Execute the macro in a new thread
				Thread t = new Thread(macro);
				t.start();
			} else //Execute the macro as the current thread
				macro.run();
		}
	}
}
