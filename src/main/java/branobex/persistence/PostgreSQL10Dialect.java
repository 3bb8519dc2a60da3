package branobex.persistence;

import org.hibernate.type.descriptor.sql.LongVarcharTypeDescriptor;
import org.hibernate.type.descriptor.sql.SqlTypeDescriptor;

public class PostgreSQL10Dialect extends org.hibernate.dialect.PostgreSQL10Dialect {

	public PostgreSQL10Dialect() {
		super();
		// CHAR columns of declared length up to 254 map to char(n); longer CHAR columns keep the
		// inherited PostgreSQL 10 mapping.
		registerColumnType(java.sql.Types.CHAR, 254L, "char($l)");
	}

	@Override
	public SqlTypeDescriptor remapSqlTypeDescriptor(SqlTypeDescriptor sqlTypeDescriptor) {
		// Bind CLOB values as long varchar regardless what Hibernate may want to use
		if (java.sql.Types.CLOB == sqlTypeDescriptor.getSqlType()) {
			return LongVarcharTypeDescriptor.INSTANCE;
		} else {
			return super.remapSqlTypeDescriptor(sqlTypeDescriptor);
		}
	}
}
