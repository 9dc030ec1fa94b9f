package com.garterel.exuno.definition;

import org.apache.commons.validator.routines.DomainValidator;
import org.apache.commons.validator.routines.InetAddressValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * A host, given in one of the forms the definition accepts: a fully qualified domain name (with a known top level
 * domain), a short name (a single label), an IPv4 or an IPv6 address.
 */
public class HostnameParameterDefinition extends ParameterDefinition {
    private static final DomainValidator DOMAINS = DomainValidator.getInstance(true);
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
        // With local names allowed, DomainValidator takes a single label as well as a dotted domain name.
        boolean dotted = value.contains(".");
        return (fqdn && dotted && DOMAINS.isValid(value))
                || (shortName && !dotted && DOMAINS.isValid(value))
                || (ipv4 && ADDRESSES.isValidInet4Address(value))
                || (ipv6 && ADDRESSES.isValidInet6Address(value));
    }

    @Override
    protected String expectation(){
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
