// Stand-in for the screen ("paper") framework dframework.android.solah, which no registry serves: a message on the activity's broadcast bus.
package dframework.android.solah.sys.broadcast;

import dframework.android.solah.sys.paper.PaperCompat;

public class BroadcastIntent {
	private String action;
	private Object owner;
	private Integer integer;
	private Boolean bool;

	public BroadcastIntent(String action, Object owner) {
		this.action = action;
		this.owner = owner;
	}

	public String getAction() {
		return action;
	}

	public BroadcastIntent setAction(String action) {
		this.action = action;
		return this;
	}

	public BroadcastIntent setOwner(Object owner) {
		this.owner = owner;
		return this;
	}

	public PaperCompat getOwnerPaperCompt() {
		return owner instanceof PaperCompat ? (PaperCompat) owner : null;
	}

	public BroadcastIntent setInteger(int value) {
		integer = value;
		return this;
	}

	public int getInteger(int def) {
		return integer != null ? integer : def;
	}

	public BroadcastIntent setBoolean(boolean value) {
		bool = value;
		return this;
	}

	public boolean getBoolean(boolean def) {
		return bool != null ? bool : def;
	}
}
