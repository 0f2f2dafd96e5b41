// Stand-in for the Play services base client as the shrunk build named it: keeps its scopes, its failure listener and the last service request.
package com.google.android.gms.common.internal;

import java.util.Set;

import unnamed.TaggedValue;

public class a {
    public Set<?> w;
    public TaggedValue o;
    public Object requestAccessor;
    public Set<?> requestScopes;

    // Asks for the remote service with the given account accessor and scopes.
    public void l(Object accessor, Set<?> scopes) {
        requestAccessor = accessor;
        requestScopes = scopes;
    }
}
