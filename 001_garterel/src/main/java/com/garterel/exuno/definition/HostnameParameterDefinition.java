/*
 * Accepts a host in each form switched on by the accept methods, trying name patterns and then
 * Apache Commons Validator address checks. With no form switched on, accepts rejects every value
 * and expectation returns an empty string.
 */
package com.garterel.exuno.definition;

import org.apache.commons.validator.routines.InetAddressValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * A host, given in one of the forms the definition accepts: a fully qualified domain name (dotted host name labels,
 * the last one not a number), a short name (a single label), an IPv4 or an IPv6 address.
 */
public class HostnameParameterDefinition extends ParameterDefinition {
    /**
     * One label is 1 to 63 letters, digits or hyphens that neither starts nor ends with a hyphen.
     */
    private static final String LABEL = "[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?";
    private static final Pattern FQDN = Pattern.compile("(" + LABEL + "\\.)+" + LABEL + "(?<!\\.[0-9]{1,63})");
    private static final Pattern SHORT_NAME = Pattern.compile(LABEL);
    private static final InetAddressValidator ADDRESSES = InetAddressValidator.getInstance();

    private boolean fqdn = false;
    private boolean shortName = false;
    private boolean ipv4 = false;
    private boolean ipv6 = false;

    public HostnameParameterDefinition(String key, String label){
        super(key, label);
    }

    public HostnameParameterDefinition acceptFqdn(){
        fqdn = true;
        return this;
    }

    public HostnameParameterDefinition acceptShortName(){
        shortName = true;
        return this;
    }

    public HostnameParameterDefinition acceptIpv4(){
        ipv4 = true;
        return this;
    }

    public HostnameParameterDefinition acceptIpv6(){
        ipv6 = true;
        return this;
    }

    @Override
    protected boolean accepts(String value){
        // The checks short-circuit; passing any enabled form is enough.
        return (fqdn && FQDN.matcher(value).matches())
                || (shortName && SHORT_NAME.matcher(value).matches())
                || (ipv4 && ADDRESSES.isValidInet4Address(value))
                || (ipv6 && ADDRESSES.isValidInet6Address(value));
    }

    @Override
    protected String expectation(){
        // With FQDN and IPv4 enabled, this gives "a fully qualified domain name or an IPv4
        // address".
        List<String> forms = new ArrayList<>();
        if(fqdn){
            forms.add("a fully qualified domain name");
        }
        if(shortName){
            forms.add("a short host name");
        }
        if(ipv4){
            forms.add("an IPv4 address");
        }
        if(ipv6){
            forms.add("an IPv6 address");
        }
        return String.join(" or ", forms);
    }
}
