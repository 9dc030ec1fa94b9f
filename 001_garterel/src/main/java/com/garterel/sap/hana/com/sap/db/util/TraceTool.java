package com.garterel.sap.hana.com.sap.db.util;

import com.garterel.sap.hana.com.sap.db.jdbc.Driver;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A UI class providing a graphical way for specifying JDBC Driver tracing parameters.
 * <P/>
 */
public class TraceTool extends JFrame {
  private	TraceConfiguration	settings;
  private	JPanel		jPanelConfiguration	= null;
  private	JPanel		jPanelSettings		= null;
  private	JPanel		jPanelButtons		= null;
  private	javax.swing.JButton		jButtonOkay	= null;
  private	javax.swing.JButton		jButtonCancel	= null;
  private	javax.swing.JButton		jButtonApply	= null;

  private	JLabel		jLabelTraceEnabled	= null;
  private	JLabel		jLabelTracefileFolder	= null;
  private	JLabel		jLabelTracefileName	= null;

  private	JLabel		jLabelTracefileSize	= null;
  
  private	JLabel		jLabelStopOnError	= null;
  
  private	JCheckBox jCheckBoxTraceEnabled	= null;
  private	JTextField	jTextFieldTracefileFolder	= null;
  private	JTextField	jTextFieldTracefileName	= null;
  private	JTextField	jTextFieldTracefileSize	= null;
  private	JTextField	jTextFieldStopOnError = null;
  private	JButton	jButtonChooseDirectory = null;
  private	JComboBox	jComboBoxTracefileSize = null;
  private	JButton	jButtonChooseTraceFile = null;
  private	JCheckBox jCheckBoxLimitFileSize = null;
  private	JCheckBox jCheckBoxStopOnError = null ;
  private	JLabel		jLabelShmPath	= null;
  private	JLabel		jLabelShmFileName	= null;




	/**
	 * This convenience method sets the value of Trace File Size JTextField and
	 * the selection of TraceFileSize JComboBox according to the value received as
	 * an argument. Specifically it uses the largest operand (KB,MB,GB),so that the
	 * result is as short as possible.
	 *
	 * @param len the amount of Bytes
	 */
	private void setTracefileSize(long len) {
		// Reduces the byte count by 1024 per step while it divides evenly, so the combo ends on
		// the largest whole unit. Example: 3145728 gives 3072 KB, then 3 MB. With 1536, nothing
		// divides, the text shows 1536 and the combo keeps its current selection. With 0, no step
		// runs and the text is "0".
		if (len != 0) {
			if (len % 1024 == 0) {
				len = len / 1024;
				getJComboBoxTracefileSize().setSelectedItem("KB");
			}
		}
		// This runs only if the first step divided, because otherwise len is unchanged and still
		// not a multiple of 1024.
		if (len != 0) {
			if (len % 1024 == 0) {
				len = len / 1024;
				getJComboBoxTracefileSize().setSelectedItem("MB");
			}
		}
		// Example: 3221225472 is reduced three times and shows as 3 GB. There is no larger unit,
		// so 1024 GB stays as "1024" with GB selected.
		if (len != 0) {
			if (len % 1024 == 0) {
				len = len / 1024;
				getJComboBoxTracefileSize().setSelectedItem("GB");
			}
		}
    getJTextFieldTracefileSize().setText(String.valueOf(len));
	}


	/**
	 * Prompts the user for a trace folder and stores the selection in the
	 * corresponding JTextField.
	 */
	private void getTracefilePath() {
    // The chooser starts in the user's home folder, not in the folder already typed in the text
    // field.
    JFileChooser fileChooser = new JFileChooser(System.getProperty("user.home"));
    fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    int res = fileChooser.showDialog(null,"Choose Trace Folder");
    // if the user selected a folder, set the text box value.
    if (JFileChooser.APPROVE_OPTION == res)
    {
    	File f = fileChooser.getSelectedFile();
    	// A path that is not a directory is reported but still copied into the field.
    	// saveTraceSettings checks it again and refuses to save it.
    	if(!f.isDirectory()) {
        	logError("\""+f.getPath()+"\" is not a valid directory.");
    	}
      getJTextFieldTracefileFolder().setText(f.getPath());
    }

	}

	/**
	 * Fills the components of the UI with the trace settings specified in the trace configuration.
	 * This is done right after the UI comes up.
	 *
	 * @see #JCheckBoxTraceEnabled_actionPerformed() which sets up the UI according to the trace enabled option
	 */
	private void displayTraceSettings() {
    // setSelected does not fire ActionListeners, so the enabling logic is applied explicitly by
    // the call below.
    getJCheckBoxTraceEnabled().setSelected(settings.isTraceOn());
    getJTextFieldTracefileFolder().setText(settings.getTraceFolder());
    getJTextFieldTracefileName().setText(settings.getTraceFileName());
    // Long.MAX_VALUE in the configuration means "no size limit". saveTraceSettings writes it back
    // when the limit box is unchecked.
    if (settings.getTraceSize() == Long.MAX_VALUE)
      getJCheckBoxLimitFileSize().setSelected(false);
    else {
      getJCheckBoxLimitFileSize().setSelected(true);
      setTracefileSize(settings.getTraceSize());
    }
    // A stop-on-error value of 0 means the option is off. saveTraceSettings stores 0 when the box
    // is unchecked.
    if (settings.getStopOnError() == 0)
      getJCheckBoxStopOnError().setSelected(false);
    else {
      getJCheckBoxStopOnError().setSelected(true);
      getJTextFieldStopOnError().setText(String.valueOf(settings.getStopOnError()));
    }
    // This must run after every checkbox has been set, since it derives each field's enabled state
    // from the checkbox states.
    JCheckBoxTraceEnabled_actionPerformed();
    // jLabelShmFileName is only created inside getJPanelSettings, so the panel must be built
    // before this method runs.
    jLabelShmFileName.setText(settings.getSharedMemoryName());
	}


	/**
	 * Saves the settings specified in the corresponding UI components of this tool
	 * to the trace configuration.
   *
   * @return a boolean, which if true indicates a successful Save of the settings
	 */
	private boolean saveTraceSettings() {
    // The trace flag is stored before the folder check. A false return leaves it changed in
    // settings but not written to file.
    settings.setTraceOn(getJCheckBoxTraceEnabled().isSelected());
    String folder = getJTextFieldTracefileFolder().getText();
    // The folder must exist as a directory even when tracing is unchecked. Otherwise nothing is
    // saved, and OK does not exit.
    if(!(new File(folder)).isDirectory()) {
      logError("\""+folder+"\" is not a valid directory.");
      return(false);
    }
    settings.setTraceFolder(folder);
    settings.setTraceFileName(getJTextFieldTracefileName().getText());
    // Non-numeric text in the size or stop-on-error field makes parseLong or parseInt throw
    // NumberFormatException, which is not caught here. The unit string is passed as selected:
    // "KB", "MB" or "GB".
    if (getJCheckBoxLimitFileSize().isSelected())
      settings.setTraceSize(Long.parseLong(getJTextFieldTracefileSize().getText()),
        (String)getJComboBoxTracefileSize().getSelectedItem());
    else
      settings.setTraceSize(Long.MAX_VALUE,"");
    if (getJCheckBoxStopOnError().isSelected())
      settings.setStopOnError(Integer.parseInt(getJTextFieldStopOnError().getText()));
    else
      settings.setStopOnError(0);
    // A failed write is shown in a dialog and false is returned without setting the change flag.
    try {
      settings.saveTraceSettings();
    } catch (java.io.FileNotFoundException ex) {
			logError(ex);
			return (false);
    } catch (java.io.IOException ex) {
			logError(ex);
			return (false);
		}
    settings.setTraceSettingsChangeFlag();
    return (true);
	}

  public TraceTool() {
  	super();
  	initialize();
  }

	/**
	 * This method initializes this
	 */
	private void initialize() {
  	// pack() below resizes the frame from preferred sizes, so this size only holds until then.
  	this.setSize(new java.awt.Dimension(418, 269));
  	// Building the content pane creates all components, including jLabelShmFileName, which
  	// displayTraceSettings uses.
  	this.setContentPane(getJPanel());
  	this.setTitle("NGDB JDBC Trace  "+Driver.getStaticShortVersion());
    addWindowListener(
      new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          this_windowClosing(e);
        }
      }
    );
    // The configuration is read after the components exist and before displayTraceSettings fills
    // them.
    settings = new TraceConfiguration();
    pack();
    setVisible(true);
    displayTraceSettings();
	}

  /**
   * Closing the window ends the JVM without saving, just like Cancel.
   */
  void this_windowClosing(WindowEvent e) {
    System.exit(0);
  }
  
  private void logError(Exception ex) {
  	// The full stack trace, not just the message, is put into the error dialog.
  	java.io.StringWriter sw = new java.io.StringWriter();
  	ex.printStackTrace(new java.io.PrintWriter(sw));
  	logError(sw.toString());
  }
  /**
   * The dialog is modal and parented to this frame, so the caller waits until it is dismissed.
   */
  private void logError(String error) {
			javax.swing.JOptionPane.showMessageDialog(this,
					error,
					"Error",
					javax.swing.JOptionPane.ERROR_MESSAGE);
  }

	/**
	 * This method initializes jPanelConfiguration
	 *
	 * @return JPanel
	 */
	private JPanel getJPanel() {
		if (jPanelConfiguration == null) {
			jPanelConfiguration = new JPanel();
			jPanelConfiguration.setLayout(new BorderLayout());
			jPanelConfiguration.setName("Configuration");
			jPanelConfiguration.setBorder(
				javax.swing.BorderFactory.createTitledBorder(
					null,
					"Configuration",
					javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
					javax.swing.border.TitledBorder.DEFAULT_POSITION,
					null,
					null));
			jPanelConfiguration.setPreferredSize(new java.awt.Dimension(418, 269));
			jPanelConfiguration.add(getJPanelSettings(), BorderLayout.CENTER);
			jPanelConfiguration.add(getJPanelButtons(), BorderLayout.SOUTH);
		}

		return jPanelConfiguration;
	}

	/**
	 * This method initializes jPanelSettings
	 *
	 * @return JPanel
	 */
	private JPanel getJPanelSettings() {
		if (jPanelSettings == null) {
			// The grid has rows 0 to 5 and columns 0 to 3. Column 0 holds the labels. Column 1
			// holds checkboxes and the wide text fields. Column 2 holds the size and stop-on-error
			// fields. Column 3 holds the chooser buttons and the unit combo.
			java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
			gridBagConstraints22.gridx = 1;
			gridBagConstraints22.gridwidth = 3;
			gridBagConstraints22.weightx = 0.0;
			gridBagConstraints22.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints22.gridy = 5;
			// Filled with the shared memory name by displayTraceSettings. It spans columns 1 to 3
			// on row 5.
			jLabelShmFileName = new javax.swing.JLabel();
			jLabelShmFileName.setText("");
			jLabelShmFileName.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
			java.awt.GridBagConstraints gridBagConstraints13 = new java.awt.GridBagConstraints();
			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints13.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints13.gridy = 5;
			jLabelShmPath = new javax.swing.JLabel();
			jLabelShmPath.setText("Sync file name");
			java.awt.GridBagConstraints gridBagConstraints31 = new java.awt.GridBagConstraints();
			gridBagConstraints31.gridx = 1;
			gridBagConstraints31.gridy = 4;
			java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
			gridBagConstraints21.gridx = 1;
			gridBagConstraints21.gridy = 3;
			java.awt.GridBagConstraints gridBagConstraints12 = new java.awt.GridBagConstraints();
			gridBagConstraints12.gridx = 3;
			gridBagConstraints12.weightx = 0.0;
			gridBagConstraints12.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints12.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints12.gridy = 2;
			java.awt.GridBagConstraints gridBagConstraints11 = new java.awt.GridBagConstraints();
			gridBagConstraints11.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints11.gridy = 3;
			gridBagConstraints11.weightx = 0.0;
			gridBagConstraints11.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints11.gridwidth = 1;
			gridBagConstraints11.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints11.gridx = 3;
			java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
			gridBagConstraints10.gridx = 3;
			gridBagConstraints10.weightx = 0.0;
			gridBagConstraints10.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints10.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints10.gridy = 1;
			java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
			gridBagConstraints9.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints9.gridy = 4;
			gridBagConstraints9.weightx = 0.0;
			gridBagConstraints9.weighty = 0.0;
			gridBagConstraints9.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints9.gridx = 2;
			java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
			gridBagConstraints8.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints8.gridy = 3;
			gridBagConstraints8.weightx = 0.0;
			gridBagConstraints8.weighty = 0.0;
			gridBagConstraints8.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints8.gridx = 2;
			java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
			gridBagConstraints7.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints7.gridy = 2;
			gridBagConstraints7.weightx = 0.0;
			gridBagConstraints7.weighty = 0.0;
			// Folder and file name fields span columns 1 and 2. Only the folder field has weightx
			// 2.0, so it alone takes extra horizontal space.
			gridBagConstraints7.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints7.gridwidth = 2;
			gridBagConstraints7.gridx = 1;
			java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
			gridBagConstraints6.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraints6.gridy = 1;
			gridBagConstraints6.weightx = 2.0;
			gridBagConstraints6.weighty = 0.0;
			gridBagConstraints6.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints6.gridwidth = 2;
			gridBagConstraints6.gridx = 1;
			java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
			gridBagConstraints5.gridx = 1;
			gridBagConstraints5.weightx = 0.0;
			gridBagConstraints5.weighty = 0.0;
			gridBagConstraints5.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints5.gridwidth = 1;
			gridBagConstraints5.gridy = 0;
			java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints4.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints4.gridy = 4;
			jLabelStopOnError = new javax.swing.JLabel();
			jLabelStopOnError.setText("Stop on error");
			java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints3.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints3.gridy = 3;
			jLabelTracefileSize = new javax.swing.JLabel();
			jLabelTracefileSize.setText("Limit file size");
			jLabelTracefileSize.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
			java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints2.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints2.gridy = 2;
			jLabelTracefileName = new javax.swing.JLabel();
			jLabelTracefileName.setText("Trace file name");
			java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints1.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints1.gridy = 1;
			jLabelTracefileFolder = new javax.swing.JLabel();
			jLabelTracefileFolder.setText("Trace file folder");
			jLabelTracefileFolder.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
			java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
			gridBagConstraints.insets = new java.awt.Insets(5,5,5,5);
			gridBagConstraints.gridy = 0;
			jLabelTraceEnabled = new javax.swing.JLabel();
			jLabelTraceEnabled.setText("Trace enabled");
			jLabelTraceEnabled.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
			jPanelSettings = new JPanel();
			jPanelSettings.setLayout(new java.awt.GridBagLayout());
			jPanelSettings.setPreferredSize(new java.awt.Dimension(418, 269));
			jPanelSettings.add(jLabelTraceEnabled, gridBagConstraints);
			jPanelSettings.add(jLabelTracefileFolder, gridBagConstraints1);
			jPanelSettings.add(jLabelTracefileName, gridBagConstraints2);
			jPanelSettings.add(jLabelTracefileSize, gridBagConstraints3);
			jPanelSettings.add(jLabelStopOnError, gridBagConstraints4);
			jPanelSettings.add(getJCheckBoxTraceEnabled(), gridBagConstraints5);
			jPanelSettings.add(getJTextFieldTracefileFolder(), gridBagConstraints6);
			jPanelSettings.add(getJTextFieldTracefileName(), gridBagConstraints7);
			jPanelSettings.add(getJTextFieldTracefileSize(), gridBagConstraints8);
			jPanelSettings.add(getJTextFieldStopOnError(), gridBagConstraints9);
			jPanelSettings.add(getJButtonChooseDirectory(), gridBagConstraints10);
			jPanelSettings.add(getJComboBoxTracefileSize(), gridBagConstraints11);
			jPanelSettings.add(getJButtonChooseTraceFile(), gridBagConstraints12);
			jPanelSettings.add(getJCheckBoxLimitFileSize(), gridBagConstraints21);
			jPanelSettings.add(getJCheckBoxStopOnError(), gridBagConstraints31);
			jPanelSettings.add(jLabelShmPath, gridBagConstraints13);
			jPanelSettings.add(jLabelShmFileName, gridBagConstraints22);
		}

		return jPanelSettings;
	}

	/**
	 * This method initializes jPanelButtons
	 *
	 * @return JPanel
	 */
	private JPanel getJPanelButtons() {
		if (jPanelButtons == null) {
			// One row of three equal cells for OK, Cancel and Apply.
			java.awt.GridLayout gridLayout = new java.awt.GridLayout();
			gridLayout.setRows(1);
			gridLayout.setHgap(5);
			gridLayout.setVgap(5);
			gridLayout.setColumns(3);
			jPanelButtons = new JPanel();
			jPanelButtons.setLayout(gridLayout);
			// The width of 10 does not matter in BorderLayout.SOUTH, which stretches the panel to
			// the frame width. Only the height of 25 takes effect.
			jPanelButtons.setPreferredSize(new java.awt.Dimension(10, 25));
			jPanelButtons.add(getJButtonOkay(), null);
			jPanelButtons.add(getJButtonCancel(), null);
			jPanelButtons.add(getJButtonApply(), null);
		}

		return jPanelButtons;
	}

	/**
	 * This method initializes jButtonOkay
	 *
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonOkay() {
		if (jButtonOkay == null) {
			jButtonOkay = new javax.swing.JButton();
			jButtonOkay.setText("OK");
			jButtonOkay.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					JButtonOkayactionPerformed(e);
				}
			});
		}
		return jButtonOkay;
	}

	/**
	 * This method is executed when okay button is pressed.
	 * it allows changes to be committed to the configuration file and terminates the tool
	 *
	 * @param e java.awt.event.ActionEvent
	 * @return void
	 */
	private void JButtonOkayactionPerformed(java.awt.event.ActionEvent e) {
		// The tool exits only after a successful save. After a failed folder check or write it
		// stays open for correction.
		if (saveTraceSettings())
      System.exit(0);
	}

	/**
	 * This method initializes jButtonCancel
	 *
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonCancel() {
		if (jButtonCancel == null) {
			jButtonCancel = new javax.swing.JButton();
			jButtonCancel.setText("Cancel");
			jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					JButtonCancel_actionPerformed(e);
				}
			});

		}
		return jButtonCancel;
	}
	/**
	 * This method is executed when cancel button is pressed.
	 * it terminates the tool
	 *
	 * @param e java.awt.event.ActionEvent
	 * @return void
	 */
	private void JButtonCancel_actionPerformed(java.awt.event.ActionEvent e) {
      System.exit(0);
	}

	/**
	 * This method initializes jButtonApply
	 *
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonApply() {
		if (jButtonApply == null) {
			jButtonApply = new javax.swing.JButton();
			jButtonApply.setText("Apply");
			jButtonApply.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					JButtonApply_actionPerformed(e);
				}
			});
		}
		return jButtonApply;
	}
	/**
	 * This method is executed when Apply button is pressed.
	 * it allows changes to be committed to the configuration file and DOES NOT TERMINATE the tool
	 *
	 * @param e java.awt.event.ActionEvent
	 * @return void
	 */
	private void JButtonApply_actionPerformed(java.awt.event.ActionEvent e) {
      // The result is ignored. Failures are already shown by saveTraceSettings, and the tool stays
      // open either way.
      saveTraceSettings();
	}

	/**
	 * This method initializes jCheckBoxTraceEnabled
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxTraceEnabled() {
		if (jCheckBoxTraceEnabled == null) {
			jCheckBoxTraceEnabled = new JCheckBox();
			jCheckBoxTraceEnabled.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					JCheckBoxTraceEnabled_actionPerformed();
				}
			});
		}
		return jCheckBoxTraceEnabled;
	}
	/**
	 * This method is executed when user checks or unchecks the Trace enabled checkbox
	 * it sets up the UI components accordingly; for example a user can set the folder and trace file
	 * only when tracing is enabled.
	 *
	 * @return void
	 */
	private void JCheckBoxTraceEnabled_actionPerformed() {
		// With tracing off, the limit and stop-on-error checkboxes are disabled as well. The
		// handlers below then also disable their dependent fields.
		if(getJCheckBoxTraceEnabled().isSelected()) {
			getJTextFieldTracefileFolder().setEnabled(true);
			getJButtonChooseDirectory().setEnabled(true);
			getJButtonChooseTraceFile().setEnabled(true);
			getJTextFieldTracefileName().setEnabled(true);
			getJCheckBoxLimitFileSize().setEnabled(true);
			getJCheckBoxStopOnError().setEnabled(true);
			} else {
			getJTextFieldTracefileFolder().setEnabled(false);
			getJButtonChooseDirectory().setEnabled(false);
			getJButtonChooseTraceFile().setEnabled(false);
			getJTextFieldTracefileName().setEnabled(false);
			getJCheckBoxLimitFileSize().setEnabled(false);
			getJCheckBoxStopOnError().setEnabled(false);
		}
		// These must run after the enabled states above are set, because they test isEnabled on
		// their own checkboxes.
		getJCheckBoxStopOnError_actionPerformed();
		getJCheckBoxLimitFileSize_actionPerformed();
	}

	/**
	 * This method initializes jTextFieldTracefileFolder
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTracefileFolder() {
		if (jTextFieldTracefileFolder == null) {
			jTextFieldTracefileFolder = new JTextField();
			jTextFieldTracefileFolder.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		}
		return jTextFieldTracefileFolder;
	}

	/**
	 * This method initializes jTextFieldTracefileName
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTracefileName() {
		if (jTextFieldTracefileName == null) {
			jTextFieldTracefileName = new JTextField();
			jTextFieldTracefileName.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		}
		return jTextFieldTracefileName;
	}

	/**
	 * This method initializes jTextFieldTracefileSize
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldTracefileSize() {
		if (jTextFieldTracefileSize == null) {
			jTextFieldTracefileSize = new JTextField();
			jTextFieldTracefileSize.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		}
		return jTextFieldTracefileSize;
	}

	/**
	 * This method initializes jTextFieldStopOnError
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldStopOnError() {
		if (jTextFieldStopOnError == null) {
			jTextFieldStopOnError = new JTextField();
			jTextFieldStopOnError.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		}
		return jTextFieldStopOnError;
	}

	/**
	 * This method initializes jButtonChooseDirectory
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonChooseDirectory() {
		if (jButtonChooseDirectory == null) {
			jButtonChooseDirectory = new JButton();
			jButtonChooseDirectory.setPreferredSize(new java.awt.Dimension(34,20));
			// The icon is loaded from the classpath next to this class. getResource returns null
			// if the gif is absent.
			jButtonChooseDirectory.setIcon(new ImageIcon(this.getClass().getResource("/com/garterel/sap/hana/com/sap/db/util/tracefolder.gif")));
			jButtonChooseDirectory.addActionListener(
				new java.awt.event.ActionListener(){
					public void actionPerformed(java.awt.event.ActionEvent e){
						getTracefilePath();
					}
				}
			);
		}
		return jButtonChooseDirectory;
	}

	/**
	 * This method initializes jComboBoxTracefileSize
	 *
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxTracefileSize() {
		if (jComboBoxTracefileSize == null) {
			// These strings must stay as "KB", "MB" and "GB". setTracefileSize selects them by
			// value, and saveTraceSettings passes the selected one to setTraceSize.
			jComboBoxTracefileSize = new JComboBox<>(new String[]{"KB","MB","GB"});
			jComboBoxTracefileSize.setPreferredSize(new java.awt.Dimension(30,20));
			jComboBoxTracefileSize.setMaximumRowCount(3);
		}
		return jComboBoxTracefileSize;
	}

	/**
	 * This method initializes jButtonChooseTraceFile
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonChooseTraceFile() {
		if (jButtonChooseTraceFile == null) {
			jButtonChooseTraceFile = new JButton();
			jButtonChooseTraceFile.setText("");
			jButtonChooseTraceFile.setIcon(new ImageIcon(this.getClass().getResource("/com/garterel/sap/hana/com/sap/db/util/tracefile.gif")));
			jButtonChooseTraceFile.setPreferredSize(new java.awt.Dimension(34,20));
			jButtonChooseTraceFile.addActionListener(
				new java.awt.event.ActionListener(){
					public void actionPerformed(java.awt.event.ActionEvent e){
						getTracefileName();
					}
				}
			);
		}
		return jButtonChooseTraceFile;
	}
	/**
	 * This convenience method is called to get the trace file name from the user, using a file chooser.
	 * Notice that only the name is taken from the selection and it is set to the corresponding UI component
	 *
	 */
	private void getTracefileName() {
    // The chooser opens in the folder typed in the text field. An empty or invalid path leaves the
    // chooser at its own default.
    JFileChooser fileChooser = new JFileChooser(getJTextFieldTracefileFolder().getText());
    int res = fileChooser.showDialog(null,"Choose Trace File");
    // if the user selected a file, set the text box value.
    if (JFileChooser.APPROVE_OPTION == res) {
    	File f = fileChooser.getSelectedFile();
      // Only the file name is kept. If the file was picked in another folder, the folder field is
      // not updated.
      getJTextFieldTracefileName().setText(f.getName());
    }
	}

	/**
	 * This method initializes jCheckBoxLimitFileSize
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxLimitFileSize() {
		if (jCheckBoxLimitFileSize == null) {
			jCheckBoxLimitFileSize = new JCheckBox();
			jCheckBoxLimitFileSize.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					getJCheckBoxLimitFileSize_actionPerformed();
				}
			});
		}
		return jCheckBoxLimitFileSize;
	}
	/**
	 * This method is executed when user checks or unchecks the Limit file size check box
	 * it sets up the trace file size text field and unit combo box
	 *
	 * @return void
	 */
	private void getJCheckBoxLimitFileSize_actionPerformed() {
		JCheckBox jcb = getJCheckBoxLimitFileSize();
		// The field is editable only when the box is both checked and enabled, so a checked box
		// under disabled tracing still greys it out.
		if(jcb.isSelected() && jcb.isEnabled()) {
			getJTextFieldTracefileSize().setEnabled(true);
			getJComboBoxTracefileSize().setEnabled(true);
			} else {
			getJTextFieldTracefileSize().setEnabled(false);
			getJComboBoxTracefileSize().setEnabled(false);
		}
	}
	/**
	 * This method is executed when user checks or unchecks the check box for stop on error
	 * it sets up the corresponding text field
	 *
	 * @return void
	 */
	private void getJCheckBoxStopOnError_actionPerformed() {
		JCheckBox jcb = getJCheckBoxStopOnError();
		// The same rule applies as for the size field. A checked but disabled box keeps the count
		// field disabled.
		if(jcb.isSelected() && jcb.isEnabled()) {
			getJTextFieldStopOnError().setEnabled(true);
			} else {
			getJTextFieldStopOnError().setEnabled(false);
		}
	}


	/**
	 * This method initializes jCheckBoxStopOnError
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxStopOnError() {
		if (jCheckBoxStopOnError == null) {
			jCheckBoxStopOnError = new JCheckBox();
			jCheckBoxStopOnError.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					getJCheckBoxStopOnError_actionPerformed();
				}
			});
		}
		
		return jCheckBoxStopOnError;
	}

	/**
	 * The frame builds and shows itself in its constructor, so creating it is enough.
	 */
	public static void main(String args[]) {
    new TraceTool();
  }
}
