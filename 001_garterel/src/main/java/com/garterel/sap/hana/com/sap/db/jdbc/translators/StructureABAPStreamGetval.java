/*
 * Wraps a structure parameter as an ABAP output stream: one translator per member registers its
 * column layout on construction, and getObject hands the gathered data, element count and
 * translators to an ABAPStreamArray.
 */
package com.garterel.sap.hana.com.sap.db.jdbc.translators;

import com.garterel.sap.hana.com.sap.db.jdbc.DBProcParameterInfo;

import java.sql.SQLException;

/**
 * This class implements ABAP stream getvals for structures
 */
public class StructureABAPStreamGetval extends AbstractABAPStreamGetval {
 
    StructMemberTranslator[] structMember;
    
    public StructureABAPStreamGetval(ABAPStreamTranslator translator, DBProcParameterInfo parameterStructure, boolean unicode) throws SQLException {
        super(translator);
        // All translators are created before any column is added, so an unsupported member type
        // throws first.
        structMember = StructMemberTranslator.createStructMemberTranslators(parameterStructure, unicode);
        for (int i=0; i<structMember.length; i++) {
            structMember[i].addOutStreamDescriptor(this);
        }
    }

    public Object getObject() throws SQLException {
        return new ABAPStreamArray( data, structMember, elementCount, translator.getBaseTypeName());
    }

}
