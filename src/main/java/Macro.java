/**
 * PromptWindow passes entered values to setArgs, then calls run on a new thread.
 */
public abstract class Macro implements Runnable {
	
	//Use this to disable the input stage
	protected boolean input = true;
	protected boolean nonInput = true;
	
	public void noInput() { this.input = false; this.nonInput = true; }
	
	
	//Called when there is user input
	public void setArgs(int[] args) {}
	
	//Called when there are no more inputs.
	abstract public void run();
}
