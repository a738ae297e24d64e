// Stand-in for the Facebook SDK's gaming dialog actions (rawValue = the dialog path).
package com.facebook.internal;

public enum GamingAction {
    ContextChoose("context_choose"), JoinTournament("join_tournament");

    private final String rawValue;

    GamingAction(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
