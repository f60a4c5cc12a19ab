package co.renrorio.directed.directlink.presentation.util.audio.sound;

/**
 * Exception raised when a WAV file cannot be handled.
 */
public class WavFileException extends Exception
{


    /**
     * Constructs a <code>WavFileException</code> with the specified detail message.
     *
     * @param message
     *     A String describing the exception.
     */
    public WavFileException(final String message)
    {
        // Checked exception, so every caller has to catch it or declare it.
        super(message);
    }


}
