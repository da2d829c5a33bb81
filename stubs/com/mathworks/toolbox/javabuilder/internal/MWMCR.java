/* Stand-in for the javabuilder class MWMCR, the MATLAB Runtime: here GNU Octave. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfSource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runs each MATLAB function call in an Octave process of its own, which lives
 * on while the figures that the call opened are open.
 */
public class MWMCR {
    /**
     * Line that Octave prints before and after the error message of a call.
     */
    private static final String sMarker = "@@MWMCR@@";

    private final MWCtfSource fCtfSource;
    private final File fExtractLocation;
    private final List<Process> fProcesses = new ArrayList<Process>();

    private MWMCR(MWComponentOptions options) {
        fCtfSource = options.getCtfSource();
        fExtractLocation = new File(options.getExtractLocation().getPath());
    }

    /**
     * @return A new MCR that runs the functions of the options' CTF source.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version) {
        return new MWMCR(options);
    }

    /**
     * @return The inputs of a varargs call: when the function has no varargin
     *         and rhs holds more items than its inputs, rhs is its one input.
     */
    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        if (!signature.fHasVarargin && rhs.length > signature.fMaxInputs) {
            return Collections.<Object>singletonList(rhs);
        }
        return Arrays.asList(rhs);
    }

    /**
     * Runs a function on rhs (numbers, booleans, Strings, one- or two-dimensional
     * arrays of them) and returns once it has returned; its figures stay open.
     * @throws MWException The function raised an error, or Octave could not run it.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        StringBuilder arguments = new StringBuilder();
        for (Object argument : rhs) {
            arguments.append(arguments.length() == 0 ? "" : ", ").append(toOctave(argument));
        }
        String function = signature.fFunctionName;
        try {
            String folder = fCtfSource.getFunctionFolder(function, fExtractLocation).getAbsolutePath();
            // Each call starts its own Octave process, which lives on while its figures are open;
            // the real MWMCR runs functions in the MATLAB Runtime instead.
            Process process = new ProcessBuilder("octave", "--no-gui", "--quiet", "--norc")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            synchronized (fProcesses) {
                fProcesses.add(process);
            }
            try (Writer script = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
                script.write("addpath(" + toOctave(folder) + ");\ntry\n " + function + "(" + arguments
                    + ");\n drawnow;\n disp('" + sMarker + "');\ncatch err\n disp('" + sMarker
                    + "');\n disp(err.message);\nend\ndisp('" + sMarker + "');\nfflush(stdout);\n"
                    + "while ~isempty(get(0, 'children'))\n pause(0.2);\nend\n");
            }
            BufferedReader output = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = output.readLine()) != null && !line.equals(sMarker)) {
                System.out.println(line);
            }
            StringBuilder message = new StringBuilder();
            while ((line = output.readLine()) != null && !line.equals(sMarker)) {
                message.append(message.length() == 0 ? "" : "\n").append(line);
            }
            if (line == null) {
                throw new MWException("Octave ended before " + function + " returned");
            }
            if (message.length() > 0) {
                throw new MWException(message.toString());
            }
        } catch (IOException e) {
            throw new MWException("Octave could not run " + function + ": " + e.getMessage());
        }
    }

    /**
     * Runs a function as a program's main function, each string a char input,
     * and returns once the figures it opened are closed.
     * @throws MWException The function raised an error, or Octave could not run it.
     * @throws InterruptedException The wait was interrupted.
     */
    public void runMain(MWFunctionSignature signature, String[] args)
        throws MWException, InterruptedException {
        invoke(Collections.emptyList(), Arrays.asList(args), signature);
        waitForFigures();
    }

    /**
     * Waits until every figure opened through this MCR is closed.
     * @throws InterruptedException The wait was interrupted.
     */
    public void waitForFigures() throws InterruptedException {
        List<Process> processes;
        synchronized (fProcesses) {
            processes = new ArrayList<Process>(fProcesses);
        }
        for (Process process : processes) {
            process.waitFor();
        }
    }

    /**
     * Closes the figures opened through this MCR and ends its Octave processes.
     */
    public void dispose() {
        synchronized (fProcesses) {
            for (Process process : fProcesses) {
                process.destroyForcibly();
            }
            fProcesses.clear();
        }
    }

    /**
     * @return The Octave text of a value; an array's array items are its rows.
     */
    private static String toOctave(Object value) {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (!value.getClass().isArray()) {
            return String.valueOf(value).replace("Infinity", "Inf");
        }
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < Array.getLength(value); i++) {
            Object item = Array.get(value, i);
            text.append(i == 0 ? "" : item.getClass().isArray() ? "; " : ", ").append(toOctave(item));
        }
        return text.append("]").toString();
    }
}
