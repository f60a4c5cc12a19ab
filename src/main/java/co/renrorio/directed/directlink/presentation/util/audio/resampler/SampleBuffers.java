/*
 * Contract for exchanging double sample arrays: filling input, taking output, and reporting both
 * buffer lengths.
 */
package co.renrorio.directed.directlink.presentation.util.audio.resampler;

public interface SampleBuffers {
  public void consumeOutput(double[] inBuffer, int offset, int length);

  public void produceInput(double[] outBuffer, int offset, int length);

  public int getInputBufferLength();

  public int getOutputBufferLength();
}
